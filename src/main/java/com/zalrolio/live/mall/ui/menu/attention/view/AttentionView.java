/*
 * Callbacks through which AttentionPresenter hands results back to the screen, one per request,
 * each taking the response type parsed for that request; the presenter calls them only after a
 * successful response and only while the view is attached.
 */
package com.zalrolio.live.mall.ui.menu.attention.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionUserEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.AttentionMoreEntity;

public interface AttentionView extends BaseView {

    /**
     * 查询关注列表
     */
    void requestAttentionList(AttentionEntity entity);

    /**
     * 查询关注列表（更多）
     */
    void requestAttentionListMore(AttentionMoreEntity entity);

    /**
     * 添加关注
     */
    void addAttention(BaseEntity entity);

    /**
     * 取消关注
     */
    void cancelAttention(BaseEntity entity);

    /**
     * 查询会员/主播列表
     */
    void requestAttentionUserList(AttentionUserEntity entity);
}
