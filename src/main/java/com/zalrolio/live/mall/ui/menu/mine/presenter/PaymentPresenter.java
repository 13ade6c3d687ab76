/*
 * Drives a checkout screen. It fetches the user's saved addresses and places an order for one
 * commodity through either of two payment endpoints, passing each parsed response to a
 * PaymentView. A natural order of calls is requestUserAddress first, so the view has an addressId
 * to pass into aliPayCommodity or wxPayment. Every method fires one request and returns, and the
 * view hears back only on success and only while attached.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.PaymentView;

public class PaymentPresenter extends BasePresenter<PaymentView> {

    /**
     * 请求用户地址列表请求
     * @param token
     */
    public void requestUserAddress(String token){
        // This is the same address request as UserAddressManagePresenter.requestUserAddress, but
        // the result is delivered to a PaymentView instead.
        RetrofitProvider.getInstance().API()
                .requestUserAddress(token)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<UserAddressEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(UserAddressEntity entity) {
                        // The result is delivered only while a view is attached. The start,
                        // failure and end hooks have empty bodies, so a failed request reaches the
                        // view through none of these callbacks.
                        if (isViewAttached()) {
                            getView().requestUserAddress(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 阿里支付请求
     * @param token                     用户token
     * @param commodityId               商品ID
     * @param addressId                 用户地址ID
     * @param num                       数量
     * @param remark                    订单备注
     */
    public void aliPayCommodity(String token,String commodityId,String addressId,int num,String remark){
        // Passes the constant 2 between num and remark, where wxPayment sends 1. Apart from that
        // value, the two methods differ only in the API method and the result type they parse,
        // which is PaymentOrderEntity here.
        RetrofitProvider.getInstance().API()
                .aliPayCommodity(token,commodityId,addressId,num,2,remark)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<PaymentOrderEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(PaymentOrderEntity entity) {
                        // The PaymentOrderEntity goes to the view unchanged, and nothing is read
                        // from it here.
                        if (isViewAttached()) {
                            getView().aliPayCommodity(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 微信支付请求
     * @param token                     用户token
     * @param commodityId               商品ID
     * @param addressId                 用户地址ID
     * @param num                       数量
     * @param remark                    订单备注
     */
    public void wxPayment(String token,String commodityId,String addressId,int num,String remark){
        // Sends the same arguments as aliPayCommodity, in the same order, with 1 as the fixed
        // fifth value. num is forwarded as given, with no check here that it is positive.
        RetrofitProvider.getInstance().API()
                .weChatPay(token,commodityId,addressId,num,1,remark)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<WeChatPaymentEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(WeChatPaymentEntity entity) {
                        // The WeChatPaymentEntity is handed to the view untouched, so any step
                        // that uses its fields happens in the view.
                        if (isViewAttached()) {
                            getView().wxPayment(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

}
