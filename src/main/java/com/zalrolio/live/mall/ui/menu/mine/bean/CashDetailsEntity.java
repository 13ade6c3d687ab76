/*
 * Carries a withdrawal-detail answer: a state code and a data block of text fields, read only
 * through getters.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

/**
 * One withdrawal: asked amount, amount paid out, service fee, where it was paid to and when.
 */
public class CashDetailsEntity {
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
         * The amounts are Strings and are shown as sent. Nothing here adds or checks them; for
         * example, realMoney is not computed from money and serveMoney.
         */
        private String money;
        private String realMoney;
        private String serveMoney;
        private String payState;
        private String payNumber;
        private String time;

        public String getMoney() {
            return money;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getServeMoney() {
            return serveMoney;
        }

        public String getPayState() {
            return payState;
        }

        public String getPayNumber() {
            return payNumber;
        }

        public String getTime() {
            return time;
        }
    }
}
