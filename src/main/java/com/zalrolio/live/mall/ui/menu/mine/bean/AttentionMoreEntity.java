package com.zalrolio.live.mall.ui.menu.mine.bean;

import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import java.util.List;

/**
 * A further page of the followed anchors' live list (load more on the attention tab).
 */
public class AttentionMoreEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AttentionEntity.DataBean.ObjectListsBean> objectLists;

        public List<AttentionEntity.DataBean.ObjectListsBean> getObjectLists() {
            return objectLists;
        }
    }
}
