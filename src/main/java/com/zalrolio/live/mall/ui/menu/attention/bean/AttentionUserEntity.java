package com.zalrolio.live.mall.ui.menu.attention.bean;

import java.util.List;

/**
 * The answer of the followed-anchors list: state, and on state 1 the anchors.
 */
public class AttentionUserEntity {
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
         * A followed anchor: avatar, name, live room number and id.
         */
        public static class ObjectListsBean {
            private String img;
            private String name;
            private String liveId;
            private String anchorId;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getLiveId() {
                return liveId;
            }

            public String getAnchorId() {
                return anchorId;
            }
        }
    }
}
