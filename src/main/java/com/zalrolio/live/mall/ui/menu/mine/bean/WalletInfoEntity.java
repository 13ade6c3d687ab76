package com.zalrolio.live.mall.ui.menu.mine.bean;

/**
 * The user's wallet: balance, the amount that may be drawn and the service rate (0.05 is 5%).
 */
public class WalletInfoEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double balance;
        private double drawAmount;
        private double rate;

        public double getBalance() {
            return balance;
        }

        public double getDrawAmount() {
            return drawAmount;
        }

        public double getRate() {
            return rate;
        }
    }
}
