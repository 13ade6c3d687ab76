package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * A page of the user's wallet transactions: what each was, when, and its amount.
 */
public class TransactionRecordEntity {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String time;
        private String money;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
