/*
 * Holds one decoded reply: a top-level state and a DataBean listing rooms. PersonalLikeFragment
 * builds its list when state is 1, shows a toast on 2 and shows empty text on 4. When a row is
 * tapped, that row's liveNum is passed on to the live room screen.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * The live rooms a user likes (state 1 live now, 0 not).
 */
public class UserLikeEntity {
    /**
     * The status of the reply, read by PersonalLikeFragment's switch.
     */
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
            private String liveNum;
            private String coverImg;
            private String faceUrl;
            private String nickName;
            private String title;
            /**
             * The row's own state, unrelated to the reply's state; an absent value reads 0.
             */
            private int state;

            public String getLiveNum() {
                return liveNum;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTitle() {
                return title;
            }

            public int getState() {
                return state;
            }
        }
    }
}
