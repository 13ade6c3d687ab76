package com.zalrolio.live.mall.ui.menu.attention.bean;

import com.zalrolio.live.mall.ui.menu.home.bean.LiveListEntity;

import java.util.List;

/**
 * The answer of the attention page: state, and on state 1 the number of followed anchors, the
 * followed users and one page of live rooms.
 */
public class AttentionEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int attenNum;
        private List<UsersBean> users;
        private List<ObjectListsBean> objectLists;

        public int getAttenNum() {
            return attenNum;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public List<ObjectListsBean> getObjectLists() {
            return objectLists;
        }

        /**
         * A followed user: avatar url, name and id.
         */
        public static class UsersBean {
            private String url;
            private String name;
            private String userId;

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getUserId() {
                return userId;
            }
        }

        /**
         * A followed or recommended live room, with the same fields as the home lists' rooms.
         */
        public static class ObjectListsBean extends LiveListEntity {
        }
    }
}
