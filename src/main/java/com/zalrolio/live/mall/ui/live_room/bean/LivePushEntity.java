package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * The answer of opening a live room: state, and on state 1 the url to push the stream to.
 */
public class LivePushEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String flowUrl;

        public String getFlowUrl() {
            return flowUrl;
        }
    }
}
