package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.AnchorDataEntity;

/**
 * View of the anchor data screen: receives one user's anchor data.
 */
public interface AnchorDataView extends BaseView {
    void requestAnchorDataInfo(AnchorDataEntity entity);
}
