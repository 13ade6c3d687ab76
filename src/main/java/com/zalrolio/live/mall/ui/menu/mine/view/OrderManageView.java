/*
 * Declares two callbacks through which an implementing screen receives an OrderManageEntity, one
 * for the list and one for loading more.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;

/**
 * @Description 我的订单列表
 */
public interface OrderManageView extends BaseView {
    void requestOrderList(OrderManageEntity orderManageEntity);
    void requestOrderListMore(OrderManageEntity orderManageEntity);
}
