/*
 * Read-only answer bean whose fields take the JSON keys with the same names. It carries two
 * states: the answer's own, and the room's inside data.
 */
package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * The answer of a live room lookup: state, and the room on state 1 (its own state 1 is live,
 * 0 is not).
 */
public class LiveInfoEntity {
    private int state;
    /**
     * Null unless the answer has data, so check the outer state first.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The room's state, separate from the answer state read through LiveInfoEntity.getState().
         */
        private int state;
        private String anchorId;
        private String nickName;
        private String faceUrl;
        private int attenState;
        private String flvUrl;
        /**
         * The field name must match the JSON key exactly, spelling included, or the value stays
         * null.
         */
        private String grouoNum;
        private String title;
        /**
         * liveNum is a string while watchNum is an int, as the answer sends them.
         */
        private String liveNum;
        private int watchNum;
        private String windowImg;
        private double windowPrice;

        public int getState() {
            return state;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public int getAttenState() {
            return attenState;
        }

        public String getFlvUrl() {
            return flvUrl;
        }

        /**
         * The room's IM group id (the key is spelt grouoNum).
         */
        public String getGrouoNum() {
            return grouoNum;
        }

        public String getTitle() {
            return title;
        }

        public String getLiveNum() {
            return liveNum;
        }

        public int getWatchNum() {
            return watchNum;
        }

        public String getWindowImg() {
            return windowImg;
        }

        public double getWindowPrice() {
            return windowPrice;
        }
    }
}
