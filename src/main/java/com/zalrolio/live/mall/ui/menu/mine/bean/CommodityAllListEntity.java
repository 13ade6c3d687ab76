/*
 * Carries an anchor's commodity-list answer: a state code and objectLists, whose items each hold
 * an id, name, image, price, stock count, postage and shelf state.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All commodities of an anchor, on and off the shelf (state 1 on, 0 off). An item is
 * Serializable because it is handed on in a Bundle.
 */
public class CommodityAllListEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ObjectListsBean> objectLists;

        public List<ObjectListsBean> getObjectLists() {
            return objectLists;
        }

        /**
         * Every field is a String, double or int, so the item serializes with no extra code.
         */
        public static class ObjectListsBean implements Serializable {
            /**
             * comId tells one item from another.
             */
            private String comId;
            private String name;
            private String img;
            /**
             * Price and postage are doubles; amount is a whole count.
             */
            private double price;
            private int amount;
            private double postage;
            private int state;

            public String getComId() {
                return comId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public double getPrice() {
                return price;
            }

            public int getAmount() {
                return amount;
            }

            public double getPostage() {
                return postage;
            }

            public int getState() {
                return state;
            }
        }
    }
}
