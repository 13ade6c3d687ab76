/*
 * Sends one search request for a user and subscription and passes the SearchEntity result to the
 * attached SearchView. The start hook, the end hook and the failure hook do nothing.
 */
package com.zalrolio.live.mall.ui.menu.home.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.home.bean.SearchEntity;
import com.zalrolio.live.mall.ui.menu.home.view.SearchView;

public class SearchPresenter extends BasePresenter<SearchView> {

    public void requestSearch(int userId, String subscription) {
        RetrofitProvider.getInstance().API()
                .requestSearch(userId, subscription)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<SearchEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(SearchEntity entity) {
                        // Skipped when no view is attached, so a response that arrives after the
                        // view detaches is discarded.
                        if (isViewAttached()) {
                            getView().requestSearch(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }
}
