/*
 * Loads pages of the user's own orders from the requestMyOrder endpoint and delivers them to an
 * OrderManageView, the same view interface OrderManagePresenter serves. The two methods send
 * identical requests and differ only in the callback: requestOrderList for a first load,
 * requestOrderListMore for a further page. One screen can therefore show either source of orders
 * through the same callbacks.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderManageView;

public class UserOrderManagePresenter extends BasePresenter<OrderManageView> {

    /**
     * 获取个人订单请求
     *
     * @param token
     * @param page
     * @param type
     */
    public void requestMyOrder(String token, int page, String type) {
        // type is a String passed through untouched, as in OrderManagePresenter, and its accepted
        // values are not checked here.
        RetrofitProvider.getInstance().API()
                .requestMyOrder(token, page, type)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<OrderManageEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(OrderManageEntity entity) {
                        if (isViewAttached()) {
                            // The view callback is named requestOrderList even though the endpoint
                            // here is requestMyOrder, because the view interface is shared with
                            // OrderManagePresenter.
                            getView().requestOrderList(entity);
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
     * 获取个人订单更多请求
     *
     * @param token
     * @param page
     * @param type
     */
    public void requestMyOrderMore(String token, int page, String type) {
        RetrofitProvider.getInstance().API()
                .requestMyOrder(token, page, type)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<OrderManageEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(OrderManageEntity entity) {
                        if (isViewAttached()) {
                            // Further pages go to requestOrderListMore, so the view can handle
                            // them apart from a first load, for example page 2 after page 1.
                            getView().requestOrderListMore(entity);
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
