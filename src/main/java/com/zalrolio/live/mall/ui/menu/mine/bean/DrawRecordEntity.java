/*
 * Carries a withdrawal-list answer: a state code and objectLists, with one entry per withdrawal
 * holding its record id, payment state, time and amount, all as text.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * The user's withdrawals, newest first.
 */
public class DrawRecordEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the answer carries no list; the getter returns it as is.
         */
        private List<ObjectListsBean> objectLists;

        public List<ObjectListsBean> getObjectLists() {
            return objectLists;
        }

        public static class ObjectListsBean {
            /**
             * recordId tells one withdrawal from another.
             */
            private String recordId;
            private String payState;
            private String time;
            private String money;

            public String getRecordId() {
                return recordId;
            }

            public String getPayState() {
                return payState;
            }

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
