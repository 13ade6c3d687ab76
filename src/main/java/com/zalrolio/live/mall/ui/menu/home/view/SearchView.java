/*
 * Receives the single SearchEntity result that SearchPresenter delivers on success.
 */
package com.zalrolio.live.mall.ui.menu.home.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.home.bean.SearchEntity;

public interface SearchView extends BaseView {
    void requestSearch(SearchEntity entity);
}
