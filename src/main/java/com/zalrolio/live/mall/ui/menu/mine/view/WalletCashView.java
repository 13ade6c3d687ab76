package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;

/**
 * View of the wallet withdrawal screen: the reply to a withdrawal request.
 */
public interface WalletCashView extends BaseView {
    void requestCash(BaseEntity entity);
}
