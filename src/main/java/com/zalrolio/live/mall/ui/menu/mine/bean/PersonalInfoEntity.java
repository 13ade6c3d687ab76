/*
 * Holds one decoded reply: a top-level state and a DataBean with one user's profile. The counts of
 * follows, fans and likes are ints. liveNum is kept as text.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

/**
 * A user's profile (sex 0 male, 1 female; attenState 1 when the asking user follows them).
 */
public class PersonalInfoEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nikeName;
        private String img;
        /**
         * A missing value reads 0, the same as a sent 0, so absence cannot be detected here.
         */
        private int sex;
        private int age;
        /**
         * Text, unlike the int counts below, so a null here means the field was absent.
         */
        private String liveNum;
        private int attenNum;
        private int fansNum;
        private int likeNum;
        /**
         * An int that reads 0 when absent, the same as a sent 0.
         */
        private int attenState;

        public String getNikeName() {
            return nikeName;
        }

        public String getImg() {
            return img;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getLiveNum() {
            return liveNum;
        }

        public int getAttenNum() {
            return attenNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getAttenState() {
            return attenState;
        }
    }
}
