/*
 * Declares the callbacks an order detail screen implements. One takes an OrderDetailEntity, and
 * three take a BaseEntity for cancel, take-good and delete. payWait takes a PaymentOrderEntity and
 * payWxWait takes a WeChatPaymentEntity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;

/**
 * @Description 我的订单详情
 */
public interface OrderDetailView extends BaseView {
    void requestOrderDetail(OrderDetailEntity orderDetailEntity);

    void cancelOrder(BaseEntity baseEntity);

    void takeGood(BaseEntity baseEntity);

    void deleteOrder(BaseEntity baseEntity);

    void payWait(PaymentOrderEntity paymentOrderEntity);

    void payWxWait(WeChatPaymentEntity weChatPaymentEntity);
}
