/*
 * Receives the server's reply after AuthenticationPresenter uploads the verification data.
 */
package com.zalrolio.live.mall.ui.menu.anchor.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;

public interface AuthenticationView extends BaseView {
    void uploadAuthentication(BaseEntity baseEntity);
}
