/*
 * One callback for each HomeSearchPresenter method; both receive the same HomeSearchEntity type.
 */
package com.zalrolio.live.mall.ui.menu.home.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeSearchEntity;

public interface HomeSearchView extends BaseView {
    void requestHomeSearch(HomeSearchEntity entity);
    void requestHomeSearchMore(HomeSearchEntity entity);
}
