/*
 * Carries a logistics answer. It holds a state code and a data block with the commodity image and
 * name, showId, exState, the company, express number and address, and a list of express messages,
 * each with a text and a time.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.util.List;

/**
 * The logistics of one order: the commodity, the express company and number, the address and
 * the express messages (exState is a code "0".."8" sent as text).
 */
public class ComLogisticsEntity {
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
        private String name;
        private String showId;
        /**
         * Because it is text, exState is compared as a string, for example "3".equals(exState);
         * numeric use needs parsing first.
         */
        private String exState;
        private String logistics;
        private String expressNum;
        private String conAdress;
        /**
         * Null when the answer carries no messages; the getter returns the list as is.
         */
        private List<MessagesBean> messages;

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

        public String getConAdress() {
            return conAdress;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public static class MessagesBean {
            private String exContext;
            private String exTime;

            public String getExContext() {
                return exContext;
            }

            public String getExTime() {
                return exTime;
            }
        }
    }
}
