/*
 * Declares callbacks that deliver a UserAddressEntity for the address, a PaymentOrderEntity for
 * aliPayCommodity and a WeChatPaymentEntity for wxPayment to an implementing screen.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;

/**
 * @Description 支付收货地址
 */
public interface PaymentView  extends BaseView {
    void requestUserAddress(UserAddressEntity userAddressEntity);

    void aliPayCommodity(PaymentOrderEntity paymentOrderEntity);

    void wxPayment(WeChatPaymentEntity weChatPaymentEntity);
}
