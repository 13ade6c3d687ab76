/*
 * Loads the home recommendation feed, a follow-up feed and a home info refresh, each through the
 * shared Retrofit API instance with the RxSchedulers thread setup. Every request reports to the
 * attached HomeRecommendView. A success goes to the view method that matches its request. Every
 * failure, network or not, goes to errorConnection. The isViewAttached check drops results that
 * arrive while no view is attached.
 */
package com.zalrolio.live.mall.ui.menu.home.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendMoreEntity;
import com.zalrolio.live.mall.ui.menu.home.view.HomeRecommendView;

public class HomeRecommendPresenter extends BasePresenter<HomeRecommendView> {
    /**
     * Fetches the first recommendation data for the given user and subscription, then hands it to
     * requestSuccess.
     */
    public void requestHomeRecommend(int userId, String subscription) {
        RetrofitProvider.getInstance().API()
                .requestHomeRecommend(userId, subscription)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<HomeRecommendEntity>() {
                    // The start and end hooks do nothing here, so any loading state must be
                    // handled by the view itself.
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(HomeRecommendEntity homeRecommendEntity) {
                        if (isViewAttached()) {
                            getView().requestSuccess(homeRecommendEntity);
                        }
                    }

                    // The isNetWorkError flag is not read; every kind of failure becomes the same
                    // errorConnection call.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (isViewAttached()) {
                            getView().errorConnection();
                        }
                    }
                });
    }

    /**
     * Follows the same flow as requestHomeRecommend against the "more" endpoint, but delivers to
     * requestHomeRecommendMore so the view can tell this result apart from the first load.
     */
    public void requestHomeRecommendMore(int userId, String subscription) {
        RetrofitProvider.getInstance().API()
                .requestHomeRecommendMore(userId, subscription)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<HomeRecommendMoreEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(HomeRecommendMoreEntity recommendMoreEntity) {
                        if (isViewAttached()) {
                            getView().requestHomeRecommendMore(recommendMoreEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (isViewAttached()) {
                            getView().errorConnection();
                        }
                    }
                });
    }

    /**
     * Takes no arguments and passes the plain BaseEntity response to homeInfoRefresh; its failures
     * share errorConnection with the two other requests.
     */
    public void homeInfoRefresh() {
        RetrofitProvider.getInstance().API()
                .homeInfoRefresh()
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity appVersionEntity) {
                        if (isViewAttached()) {
                            getView().homeInfoRefresh(appVersionEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (isViewAttached()) {
                            getView().errorConnection();
                        }
                    }
                });
    }
}
