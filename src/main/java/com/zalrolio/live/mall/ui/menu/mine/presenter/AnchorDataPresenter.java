/*
 * Fetches one user's anchor data and passes the response to the attached AnchorDataView. The call
 * comes from RetrofitProvider's API, gets its threading from RxSchedulers.setThread and is watched
 * by a BaseObserver. Only onSuccess does anything, and it runs only while a view is attached. The
 * failure, start and end hooks are empty, so a failed request never reaches the view.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.AnchorDataEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.AnchorDataView;

public class AnchorDataPresenter extends BasePresenter<AnchorDataView> {

    public void requestAnchorDataInfo(String userId) {
        RetrofitProvider.getInstance().API().requestAnchorDataInfo(userId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<AnchorDataEntity>() {
                    @Override
                    protected void onSuccess(AnchorDataEntity entity) {
                        // The view may be detached by the time the response arrives; in that case
                        // the result is dropped.
                        if (isViewAttached()) {
                            getView().requestAnchorDataInfo(entity);
                        }
                    }

                    // Errors, including network errors, stop here without any callback to the
                    // view.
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
