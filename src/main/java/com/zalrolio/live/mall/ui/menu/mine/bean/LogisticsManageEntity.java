/*
 * Holds one decoded reply: a top-level state and a DataBean that wraps a list of rows, each an
 * order with its image, name, showId and express fields. Every field is a String apart from state.
 * Only getters exist, so an unset field keeps its Java default: null for strings and the list, 0
 * for state.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * A page of an anchor's shipped orders with their logistics (exState is a code sent as text).
 */
public class LogisticsManageEntity {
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
         * Null when the reply has no list, so check it before you iterate or index it.
         */
        private List<ObjectListsBean> objectLists;

        public List<ObjectListsBean> getObjectLists() {
            return objectLists;
        }

        public static class ObjectListsBean {
            private String orderId;
            private String img;
            private String name;
            private String showId;
            /**
             * Kept as a String, so compare it to text such as "1", not to an int.
             */
            private String exState;
            private String logistics;
            private String expressNum;

            public String getOrderId() {
                return orderId;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getShowId() {
                return showId;
            }

            public String getExState() {
                return exState;
            }

            public String getLogistics() {
                return logistics;
            }

            public String getExpressNum() {
                return expressNum;
            }
        }
    }
}
