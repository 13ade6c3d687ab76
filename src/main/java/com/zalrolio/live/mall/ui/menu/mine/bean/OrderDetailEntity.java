/*
 * Holds one decoded reply: a top-level state and a DataBean with every field of a single order,
 * flat, with no nested types. Text fields come back as given. Only quantity and order state are
 * ints, so only they read 0 when absent. Every other field reads null when absent. The class has
 * getters only, so whatever built the object decides every value.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

/**
 * One order: its state (0 unpaid and up), the commodity, the buyer's address, the amounts
 * (shown as sent) and the latest express message.
 */
public class OrderDetailEntity {
    /**
     * Status of the reply itself, separate from DataBean.orderState, which is the order's own
     * state; the two can differ, so do not read one for the other.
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
        private String orderId;
        /**
         * An int, so a missing value reads 0, the same as a sent 0, and the two cannot be told
         * apart.
         */
        private int orderState;
        private String stateImg;
        private String exContext;
        private String anchorName;
        private String img;
        private String policy;
        private String name;
        /**
         * Price is text while amount below is an int, so a total built from them must parse price
         * first.
         */
        private String price;
        private int amount;
        private String comment;
        private String conName;
        private String conPhone;
        private String conAdress;
        /**
         * All of the money fields from here to realPrice are strings; arithmetic needs parsing
         * first, and Double.parseDouble throws NumberFormatException on a blank or non-numeric
         * value.
         */
        private String comAllPrice;
        private String postage;
        private String totalPrice;
        private String realPrice;
        /**
         * A plain String id, kept apart from orderId, so do not use one in place of the other.
         */
        private String showId;
        private String payMode;
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getStateImg() {
            return stateImg;
        }

        public String getExContext() {
            return exContext;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public String getImg() {
            return img;
        }

        public String getPolicy() {
            return policy;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public String getComment() {
            return comment;
        }

        public String getConName() {
            return conName;
        }

        public String getConPhone() {
            return conPhone;
        }

        public String getConAdress() {
            return conAdress;
        }

        public String getComAllPrice() {
            return comAllPrice;
        }

        public String getPostage() {
            return postage;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getShowId() {
            return showId;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
