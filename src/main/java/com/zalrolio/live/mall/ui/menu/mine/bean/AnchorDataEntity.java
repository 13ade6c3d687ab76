package com.zalrolio.live.mall.ui.menu.mine.bean;

/**
 * An anchor's sales figures: all-time and today's sale counts, today's and this month's
 * takings and this month's sale count.
 */
public class AnchorDataEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allSale;
        private String todayAmount;
        private int totaySale;
        private String monthAmount;
        private int monthSale;

        public int getAllSale() {
            return allSale;
        }

        public String getTodayAmount() {
            return todayAmount;
        }

        public int getTotaySale() {
            return totaySale;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public int getMonthSale() {
            return monthSale;
        }
    }
}
