/*
 * Holds one decoded reply: a top-level state and a DataBean whose list holds one row per order,
 * each carrying the buyer's name and image, the commodity's name, image and price, the quantity,
 * the creation time and the totals. Only getters exist, so unset fields read null, or 0 for the
 * ints.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * A page of orders, a buyer's or an anchor's; each row's state is the order state.
 */
public class OrderManageEntity {
    /**
     * Status of the whole reply, not of any order.
     */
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
         * Null when the reply carries no list, so check it before you iterate or index it.
         */
        private List<ObjectListsBean> objectLists;

        public List<ObjectListsBean> getObjectLists() {
            return objectLists;
        }

        public static class ObjectListsBean {
            private String orderId;
            /**
             * The order's own state, unrelated to the reply's state above even though both have
             * the same name and type.
             */
            private int state;
            private String userImg;
            private String userName;
            private String comImg;
            private String comName;
            private String comPrice;
            /**
             * Quantity as an int, so a missing value reads 0.
             */
            private int number;
            private String createTime;
            /**
             * totalPrice and postage are strings; parse them before any sum.
             */
            private String totalPrice;
            private String postage;

            public String getOrderId() {
                return orderId;
            }

            public int getState() {
                return state;
            }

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

            public String getComPrice() {
                return comPrice;
            }

            public int getNumber() {
                return number;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getPostage() {
                return postage;
            }
        }
    }
}
