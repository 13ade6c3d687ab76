/*
 * Holds one decoded reply: a top-level state and a DataBean with the version number and a text
 * describing it, both as strings.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

/**
 * The newest app version and what it brings.
 */
public class VersionEntity {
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
         * Text, so comparing two versions as strings puts "1.10" before "1.9".
         */
        private String versionNum;
        private String content;

        public String getVersionNum() {
            return versionNum;
        }

        public String getContent() {
            return content;
        }
    }
}
