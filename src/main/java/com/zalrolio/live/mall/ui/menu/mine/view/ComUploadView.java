/*
 * Callbacks a presenter calls for the commodity screens: upload reply, the commodity's stored
 * details, and the reply to saving edits.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;

/**
 * View of the commodity upload and editing screens.
 */
public interface ComUploadView extends BaseView {
    void uploadComInfo(BaseEntity baseEntity);

    void requestCommodityInfo(ComInfo comInfo);

    void editingComInfo(BaseEntity baseEntity);
}
