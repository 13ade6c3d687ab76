/*
 * Callback through which a view receives the loaded UserLikeEntity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserLikeEntity;

public interface UserLikeView extends BaseView {

    void requestUserLike(UserLikeEntity entity);

}
