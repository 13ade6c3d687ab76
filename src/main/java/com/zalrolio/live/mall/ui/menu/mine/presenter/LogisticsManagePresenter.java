/*
 * Fetches pages of a user's logistics list and one logistics record's details, sending each result
 * to the attached LogisticsManageView. Every request goes through RetrofitProvider's API with
 * threading from RxSchedulers.setThread, and a BaseObserver forwards only successful results, and
 * only while a view is attached. The failure, start and end hooks are empty throughout. The two
 * list methods call the same endpoint and differ only in which view method gets the result.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComLogisticsEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.LogisticsManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.LogisticsManageView;

public class LogisticsManagePresenter extends BasePresenter<LogisticsManageView> {

    /**
     * This result goes to requestComLogisticsList, which the view can treat as the first page.
     * requestLogisticsListMore calls the same endpoint but reports to a different method.
     */
    public void requestLogisticsList(String userId, int page) {
        RetrofitProvider.getInstance().API().requestLogisticsList(userId, page)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<LogisticsManageEntity>() {
                    @Override
                    protected void onSuccess(LogisticsManageEntity entity) {
                        if (isViewAttached()) {
                            getView().requestComLogisticsList(entity);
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
     * Same request as requestLogisticsList with the caller's page number. Only the callback
     * differs, so the view can add these results instead of replacing its list.
     */
    public void requestLogisticsListMore(String userId, int page) {
        RetrofitProvider.getInstance().API().requestLogisticsList(userId, page)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<LogisticsManageEntity>() {
                    @Override
                    protected void onSuccess(LogisticsManageEntity entity) {
                        if (isViewAttached()) {
                            getView().requestComLogisticsListMore(entity);
                        }
                    }

                    // A failed next page is dropped, so the view gets no callback for it.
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
     * Details for one logisticsId go to requestComLogisticsDetails.
     */
    public void requestLogisticsInfo(String logisticsId) {
        RetrofitProvider.getInstance().API().requestLogisticsInfo(logisticsId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<ComLogisticsEntity>() {
                    @Override
                    protected void onSuccess(ComLogisticsEntity entity) {
                        if (isViewAttached()) {
                            getView().requestComLogisticsDetails(entity);
                        }
                    }

                    // Failures end here, like the other requests in this class.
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
