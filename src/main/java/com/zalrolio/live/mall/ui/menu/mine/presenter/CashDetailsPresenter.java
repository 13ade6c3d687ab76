/*
 * Fetches a user's cash details and passes them to the attached CashDetailsView. The request goes
 * through RetrofitProvider's API with threading from RxSchedulers.setThread, and a BaseObserver
 * forwards only successful responses, and only while a view is attached. Its failure, start and
 * end hooks are empty, so the view gets no callback when the request fails.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.CashDetailsEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.CashDetailsView;

public class CashDetailsPresenter extends BasePresenter<CashDetailsView> {

    /**
     * All details for userId come in one request, since no page is passed.
     */
    public void requestCashDetails(String userId) {
        RetrofitProvider.getInstance().API().requestCashDetails(userId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<CashDetailsEntity>() {
                    @Override
                    protected void onSuccess(CashDetailsEntity cashDetailsEntity) {
                        // The result is dropped if the view detached while the request was in
                        // flight.
                        if (isViewAttached()) {
                            getView().requestCashDetails(cashDetailsEntity);
                        }
                    }

                    // Failures end here with no call to the view.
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
