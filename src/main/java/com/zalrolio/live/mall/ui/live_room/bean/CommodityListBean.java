package com.zalrolio.live.mall.ui.live_room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a live room's commodity list: state, and the commodities on state 1.
 */
public class CommodityListBean {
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
         * One commodity. Serializable, since it is handed to the payment screens in a Bundle.
         * pinkageState 0 means free postage.
         */
        public static class ObjectListsBean implements Serializable {
            private String comId;
            private String img;
            private String name;
            private double price;
            private double postage;
            private int pinkageState;
            private int amount;

            public String getComId() {
                return comId;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public double getPostage() {
                return postage;
            }

            public int getPinkageState() {
                return pinkageState;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
