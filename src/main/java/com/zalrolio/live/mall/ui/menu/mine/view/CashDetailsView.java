package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.CashDetailsEntity;

/**
 * View of the cash details screen.
 */
public interface CashDetailsView extends BaseView {
    void requestCashDetails(CashDetailsEntity cashDetailsEntity);
}
