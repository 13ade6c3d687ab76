/*
 * Backs the order-detail screen: loading an order, deleting it, starting payment by either of two
 * routes, confirming goods received, and cancelling. Each method makes one API call through
 * RetrofitProvider with threading from RxSchedulers.setThread. A BaseObserver sends the result to
 * the OrderDetailView method of the same name, and only while a view is attached. All failure,
 * start and end hooks are empty, so the view learns of an outcome only when the server answers. No
 * state is kept between calls, so the order in which the view calls them is its own concern.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderDetailView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * The order for orderId comes back as an OrderDetailEntity and goes to the view's
     * requestOrderDetail.
     */
    public void requestOrderDetail(String orderId) {
        RetrofitProvider.getInstance().API().requestOrderDetail(orderId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<OrderDetailEntity>() {
                    @Override
                    protected void onSuccess(OrderDetailEntity orderDetailEntity) {
                        // The view can detach before the response arrives; the check drops the
                        // result in that case.
                        if (isViewAttached()) {
                            getView().requestOrderDetail(orderDetailEntity);
                        }
                    }

                    // Failed loads give no callback, so the view's loading state has to be ended
                    // some other way.
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onRequestStart() {

                    }
                });
    }

    /**
     * Only the id is sent. The BaseEntity reply goes to the view's deleteOrder, and the view
     * decides what to show from it.
     */
    public void deleteOrder(String orderId) {
        RetrofitProvider.getInstance().API().deleteOrder(orderId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            getView().deleteOrder(baseEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onRequestStart() {

                    }
                });
    }

    /**
     * The PaymentOrderEntity reply goes to the view's payWait for the view to carry out.
     */
    public void payWait(String orderId) {
        RetrofitProvider.getInstance().API().payWait(orderId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<PaymentOrderEntity>() {
                    @Override
                    protected void onSuccess(PaymentOrderEntity paymentOrderEntity) {
                        if (isViewAttached()) {
                            getView().payWait(paymentOrderEntity);
                        }
                    }

                    // A failed payment request is dropped, so payWait is never called and the view
                    // gets no error callback.
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onRequestStart() {

                    }
                });
    }

    /**
     * Same flow as payWait but calls payWxWait and returns a WeChatPaymentEntity. The view gets it
     * through payWxWait.
     */
    public void payWxWait(String orderId) {
        RetrofitProvider.getInstance().API().payWxWait(orderId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<WeChatPaymentEntity>() {
                    @Override
                    protected void onSuccess(WeChatPaymentEntity weChatPaymentEntity) {
                        if (isViewAttached()) {
                            getView().payWxWait(weChatPaymentEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onRequestStart() {

                    }
                });
    }

    /**
     * Marks the goods for orderId as received on the server and sends the BaseEntity reply to the
     * view's takeGood.
     */
    public void takeGood(String orderId) {
        RetrofitProvider.getInstance().API().takeGood(orderId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            getView().takeGood(baseEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onRequestStart() {

                    }
                });
    }

    /**
     * Cancels the order for orderId and sends the BaseEntity reply to the view's cancelOrder.
     */
    public void cancelOrder(String orderId) {
        RetrofitProvider.getInstance().API().cancelOrder(orderId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            getView().cancelOrder(baseEntity);
                        }
                    }

                    // Failures are dropped, so the view's cancelOrder runs only when the server
                    // answers.
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onRequestStart() {

                    }
                });
    }

}
