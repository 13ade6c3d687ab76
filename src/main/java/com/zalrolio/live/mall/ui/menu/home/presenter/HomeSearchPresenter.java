/*
 * Runs home searches by title with page and limit values and routes each result to one of two
 * HomeSearchView callbacks. Both methods call the same requestHomeSearch endpoint with the same
 * arguments. Only the callback that receives the result differs. A failed request calls nothing on
 * the view.
 */
package com.zalrolio.live.mall.ui.menu.home.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeSearchEntity;
import com.zalrolio.live.mall.ui.menu.home.view.HomeSearchView;

public class HomeSearchPresenter extends BasePresenter<HomeSearchView> {
    /**
     * pages, limit and title go to the endpoint as given; nothing here checks their range.
     */
    public void requestHomeSearch(int pages, int limit, String title) {
        RetrofitProvider.getInstance().API()
                .requestHomeSearch(pages, limit, title)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<HomeSearchEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(HomeSearchEntity entity) {
                        if (isViewAttached()) {
                            getView().requestHomeSearch(entity);
                        }
                    }

                    // A failure, network or otherwise, reaches no view method.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    /**
     * Sends the same request as requestHomeSearch; the result goes to requestHomeSearchMore
     * instead.
     */
    public void requestHomeSearchMore(int pages, int limit, String title) {
        RetrofitProvider.getInstance().API()
                .requestHomeSearch(pages, limit, title)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<HomeSearchEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(HomeSearchEntity entity) {
                        if (isViewAttached()) {
                            getView().requestHomeSearchMore(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }
}
