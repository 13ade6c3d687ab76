/*
 * Carries one commodity answer. It holds an outer state code for the answer and a data block with
 * the name, main image, price, stock count, postage, policy, comment, detail text, further images
 * and the commodity's own state.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * One commodity of an anchor, as shown on its details and edit pages.
 */
public class ComInfo {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img;
        /**
         * Price and postage are doubles and amount is an int, so callers format them for display.
         */
        private double price;
        private int amount;
        private double postage;
        private String policy;
        private String comment;
        private String detail;
        /**
         * imgs lists the further images, while img is the single main image.
         */
        private List<String> imgs;
        /**
         * The commodity's own state, separate from the answer's state in the outer class.
         */
        private int state;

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

        public String getPolicy() {
            return policy;
        }

        public String getComment() {
            return comment;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public int getState() {
            return state;
        }
    }
}
