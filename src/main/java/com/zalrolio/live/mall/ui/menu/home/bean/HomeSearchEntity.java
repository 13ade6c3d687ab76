package com.zalrolio.live.mall.ui.menu.home.bean;

import java.util.List;

/**
 * The answer of a live category page: state, and the live rooms on state 1.
 */
public class HomeSearchEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LiveListEntity> objectLists;

        public List<LiveListEntity> getObjectLists() {
            return objectLists;
        }
    }
}
