package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.WalletInfoEntity;

/**
 * View of the wallet screen: receives the wallet information.
 */
public interface WalletView extends BaseView {
    void requestWalletInfo(WalletInfoEntity entity);
}
