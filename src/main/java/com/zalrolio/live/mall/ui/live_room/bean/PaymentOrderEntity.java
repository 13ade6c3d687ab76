package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * The answer of an Alipay or balance order: state (4: sold out), and on state 1 the signed order
 * string and the order id.
 */
public class PaymentOrderEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sign;
        private String orderId;

        public String getSign() {
            return sign;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
