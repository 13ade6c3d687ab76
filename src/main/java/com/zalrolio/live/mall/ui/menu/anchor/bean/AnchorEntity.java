package com.zalrolio.live.mall.ui.menu.anchor.bean;

import java.util.List;

/**
 * The answer of the anchor's start-live page: state, and the last cover and title (state 1) and
 * the live categories (states 1 and 4).
 */
public class AnchorEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String title;
        private List<String> manageSort;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getManageSort() {
            return manageSort;
        }
    }
}
