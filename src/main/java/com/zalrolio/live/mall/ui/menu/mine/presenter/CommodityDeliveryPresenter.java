/*
 * Loads an order's details and sends shipping information for it, passing each response to the
 * attached CommodityDeliveryView. Both methods go through RetrofitProvider's API with threading
 * from RxSchedulers.setThread, and a BaseObserver forwards successful results only while a view is
 * attached. The failure, start and end hooks are empty, so failures never reach the view. The
 * presenter keeps no state between the two calls.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.CommodityDeliveryView;

public class CommodityDeliveryPresenter extends BasePresenter<CommodityDeliveryView> {

    /**
     * The full order for orderId goes to the view's requestOrderDetail.
     */
    public void requestOrderDetail(String orderId) {
        RetrofitProvider.getInstance().API().requestOrderDetail(orderId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<OrderDetailEntity>() {
                    @Override
                    protected void onSuccess(OrderDetailEntity orderDetailEntity) {
                        if (isViewAttached()) {
                            getView().requestOrderDetail(orderDetailEntity);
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
     * The order id, logistics company, tracking number and note are sent to the API in that order,
     * as given. The BaseEntity reply goes to commodityDeliverySuccess.
     */
    public void commodityDelivery(String orderId,
                                  String logisticsCompany,
                                  String logisticsOrderNum,
                                  String logisticsTips) {
        RetrofitProvider.getInstance().API().commodityDelivery(orderId, logisticsCompany, logisticsOrderNum, logisticsTips)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            // This callback also gets the BaseEntity when the server answers,
                            // whatever that entity says, so checking its content is up to the
                            // view.
                            getView().commodityDeliverySuccess(baseEntity);
                        }
                    }

                    // Network and other errors are not passed on, so the view gets no callback.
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
