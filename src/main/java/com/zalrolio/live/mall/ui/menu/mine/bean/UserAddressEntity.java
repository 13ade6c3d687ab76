/*
 * Holds one decoded reply: a top-level state and a DataBean listing the user's addresses, each
 * with an id, a name, a phone and the address text.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses. An address is Serializable because it goes into a Bundle.
 */
public class UserAddressEntity {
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

        /**
         * Only this row type implements Serializable. The outer classes do not, so pass single
         * rows through a Bundle, not the whole entity.
         */
        public static class ObjectListsBean implements Serializable {
            private String addId;
            private String name;
            private String phone;
            private String address;

            public String getAddId() {
                return addId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
