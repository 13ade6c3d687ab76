package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * The answer at the end of a live: state, and on state 1 the totals of the live.
 */
public class StopLiveInfoEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int watchNum;
        private int attenNum;
        private int orderNum;
        private double saleAmount;

        public int getWatchNum() {
            return watchNum;
        }

        public int getAttenNum() {
            return attenNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public double getSaleAmount() {
            return saleAmount;
        }
    }
}
