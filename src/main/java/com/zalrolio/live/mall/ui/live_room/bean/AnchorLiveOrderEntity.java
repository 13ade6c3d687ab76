/*
 * Answer bean with getters only. Each field takes the value of the JSON key with the same name,
 * and a key missing from the answer leaves its field null, or 0 for numbers.
 */
package com.zalrolio.live.mall.ui.live_room.bean;

import java.util.List;

/**
 * The answer of the live room's order list: state, and one page of orders on state 1.
 */
public class AnchorLiveOrderEntity {
    private int state;
    /**
     * Null when the answer carries no data, so read getData() only after checking getState().
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ObjectListsBean> objectLists;

        /**
         * May be null as well as empty when no objectLists key is sent.
         */
        public List<ObjectListsBean> getObjectLists() {
            return objectLists;
        }

        /**
         * One order: the buyer, the commodity, count, prices and the time it was made.
         */
        public static class ObjectListsBean {
            private String userImg;
            private String userName;
            private String comImg;
            private String comName;
            private double comPrice;
            private int number;
            /**
             * Kept as the string sent, not parsed into a date.
             */
            private String createTime;
            private double totalPrice;
            /**
             * Stored separately from comPrice and totalPrice; nothing here derives one from the
             * others.
             */
            private double postage;

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getComImg() {
                return comImg;
            }

            public String getComName() {
                return comName;
            }

            public double getComPrice() {
                return comPrice;
            }

            public int getNumber() {
                return number;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public double getPostage() {
                return postage;
            }
        }
    }
}
