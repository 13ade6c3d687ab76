/*
 * The callback through which AnchorPresenter delivers the fetched anchor types to the screen.
 */
package com.zalrolio.live.mall.ui.menu.anchor.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.anchor.bean.AnchorEntity;

public interface AnchorView extends BaseView {
    /**
     * 选择类型
     * @param anchorEntity
     */
    void requestAnchorTitle(AnchorEntity anchorEntity);
}
