/*
 * Fetches the anchor types for a given type code and hands the result to the attached AnchorView.
 * The request goes through the shared Retrofit API, RxSchedulers.setThread sets the threads, and
 * BaseObserver routes a successful reply to onSuccess, which only touches the view while it is
 * still attached.
 */
package com.zalrolio.live.mall.ui.menu.anchor.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.anchor.bean.AnchorEntity;
import com.zalrolio.live.mall.ui.menu.anchor.view.AnchorView;

//主播认证选择主播类型
public class AnchorPresenter extends BasePresenter<AnchorView> {
    /**
     * 选择类型接口
     */
    public void requestAnchorTitle(String type) {
        // The request is built and subscribed in one chain, and nothing is sent until subscribe
        // runs at the end.
        RetrofitProvider.getInstance()
                .API()
                .requestAnchorTitle(type)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<AnchorEntity>() {
                    @Override
                    protected void onSuccess(AnchorEntity anchorEntity) {
                        // The reply is asynchronous and can arrive after the screen has gone, so
                        // the isViewAttached check keeps getView() from being called on a detached
                        // view.
                        if (isViewAttached()) {
                            getView().requestAnchorTitle(anchorEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }
}
