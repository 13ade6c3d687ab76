/*
 * Loads pages of orders from the requestOrderList endpoint and hands each response to an
 * OrderManageView. Both public methods send the same token, page and type unchanged. They differ
 * only in which view callback gets the result, so the caller picks between a first load and a
 * further page by the method it calls. Each call subscribes once and returns, and the result
 * reaches the view only on success while a view is attached.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderManageView;

/**
 * Bound to OrderManageView. UserOrderManagePresenter serves the same view interface from a
 * different endpoint, so a screen implementing it can be fed by either presenter.
 */
public class OrderManagePresenter extends BasePresenter<OrderManageView> {

    /**
     * 获取订单列表请求
     *
     * @param token
     * @param page
     * @param type
     */
    public void requestOrderList(String token, int page, String type) {
        RetrofitProvider.getInstance().API()
                .requestOrderList(token, page, type)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<OrderManageEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(OrderManageEntity entity) {
                        // The view is checked when the reply is delivered, not when the request
                        // was sent, so a result arriving with no view attached is dropped.
                        if (isViewAttached()) {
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
     * 获取更多订单请求
     *
     * @param token
     * @param page
     * @param type
     */
    public void requestOrderListMore(String token, int page, String type) {
        RetrofitProvider.getInstance().API()
                .requestOrderList(token, page, type)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<OrderManageEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(OrderManageEntity entity) {
                        if (isViewAttached()) {
                            // This is the same request as requestOrderList, but the result goes to
                            // requestOrderListMore, which is how the view tells a further page
                            // from a fresh list.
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
