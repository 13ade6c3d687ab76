/*
 * Holds a login answer: a state code and a DataBean with the user's profile (id, name, picture,
 * sex, certification state) and the user's live and group identifiers. Everything is read through
 * getters; the class has no setters.
 */
package com.zalrolio.live.mall.ui.login;

/**
 * The answer of a login: state, and the user's data on state 1.
 */
public class LoginEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String name;
        private String img;
        private String sex;
        /**
         * The certification state is an int code, while every other user field is a string.
         */
        private int certState;
        private String liveId;
        private String secrtKey;
        private String liveNum;
        private String groupNum;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getSex() {
            return sex;
        }

        public int getCertState() {
            return certState;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getSecrtKey() {
            return secrtKey;
        }

        public String getLiveNum() {
            return liveNum;
        }

        public String getGroupNum() {
            return groupNum;
        }
    }
}
