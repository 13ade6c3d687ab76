/*
 * Carries a bank-card answer: a state code, plus a data block whose objectLists holds one entry
 * per card with its id, bank name and card number.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * The user's bank cards.
 */
public class BankCardEntity {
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
         * Stays null if the answer carries no list, and the getter returns it as is.
         */
        private List<ObjectListsBean> objectLists;

        public List<ObjectListsBean> getObjectLists() {
            return objectLists;
        }

        public static class ObjectListsBean {
            private String bankCardId;
            private String bankName;
            /**
             * The card number is held as text, so leading zeros stay as sent.
             */
            private String cardNum;

            public String getBankCardId() {
                return bankCardId;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCardNum() {
                return cardNum;
            }
        }
    }
}
