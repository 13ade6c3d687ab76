/*
 * Asks the server for app version information and passes the parsed VersionEntity to a
 * VersionView.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.VersionEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.VersionView;

public class VersionPresenter extends BasePresenter<VersionView> {

    public void requestAppVersion(){
        // No token or other argument is sent, so the result depends only on what the endpoint
        // returns.
        RetrofitProvider.getInstance().API()
                .requestAppVersion()
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<VersionEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(VersionEntity entity) {
                        // The version result is delivered only while a view is attached. Failures
                        // reach the view through none of these callbacks, since onFailure is
                        // empty.
                        if (isViewAttached()){
                            getView().requestAppVersion(entity);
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
