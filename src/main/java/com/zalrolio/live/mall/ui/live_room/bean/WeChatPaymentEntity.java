/*
 * Read-only answer bean whose fields take the JSON keys with the same names. Every WeChat request
 * field, the timestamp included, is kept as a string exactly as sent.
 */
package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * The answer of a WeChat order: state (4: sold out), and on state 1 the fields of the WeChat pay
 * request and the order id.
 */
public class WeChatPaymentEntity {
    private int state;
    /**
     * Null unless the answer has data, so check getState() before reading it.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Named packages, so the JSON key must also be packages for this field to be filled.
         */
        private String packages;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String orderId;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
