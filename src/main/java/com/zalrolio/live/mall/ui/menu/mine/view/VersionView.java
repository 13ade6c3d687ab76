package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.VersionEntity;

/**
 * View that receives the app's version information.
 */
public interface VersionView extends BaseView {
    void requestAppVersion(VersionEntity entity);
}
