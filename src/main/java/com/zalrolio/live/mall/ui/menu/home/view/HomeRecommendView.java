/*
 * Callbacks that HomeRecommendPresenter calls: one for each successful request type, plus
 * errorConnection for any failed request.
 */
package com.zalrolio.live.mall.ui.menu.home.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendMoreEntity;

public interface HomeRecommendView extends BaseView {
    void requestSuccess(HomeRecommendEntity homeRecommendEntity);

    void requestHomeRecommendMore(HomeRecommendMoreEntity recommendMoreEntity);

    void homeInfoRefresh(BaseEntity appVersionEntity);

    void errorConnection();
}
