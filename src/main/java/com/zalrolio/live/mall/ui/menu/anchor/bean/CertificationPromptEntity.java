package com.zalrolio.live.mall.ui.menu.anchor.bean;

/**
 * The answer of the anchor's audit state: auditState 2 is under review, 3 passed (then with the
 * IM group and live room numbers).
 */
public class CertificationPromptEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int auditState;
        private String groupNum;
        private String liveNum;

        public int getAuditState() {
            return auditState;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public String getLiveNum() {
            return liveNum;
        }
    }
}
