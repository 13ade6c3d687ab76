package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;

/**
 * View of the commodity delivery screen: the order's detail and the reply to shipping it.
 */
public interface CommodityDeliveryView extends BaseView {
    void requestOrderDetail(OrderDetailEntity orderDetailEntity);

    void commodityDeliverySuccess(BaseEntity baseEntity);
}
