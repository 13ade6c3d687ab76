/*
 * Asks the server for a user's verification result and passes the CertificationPromptEntity to
 * CertificationPromptView. It uses the same chain as the other presenters: the shared Retrofit
 * API, RxSchedulers thread setup, and a BaseObserver whose onSuccess reaches the view only when
 * one is attached.
 */
package com.zalrolio.live.mall.ui.menu.anchor.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.anchor.bean.CertificationPromptEntity;
import com.zalrolio.live.mall.ui.menu.anchor.view.CertificationPromptView;

//提交成功认证成功页面
public class CertificationPromptPresenter extends BasePresenter<CertificationPromptView> {
    /**
     * 提交成功认证成功页面接口
     */
    public void requestAuthenticationResult(String userId) {
        // userId is forwarded to the API unchanged, with no check for null or empty values.
        RetrofitProvider.getInstance()
                .API()
                .requestAuthenticationResult(userId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<CertificationPromptEntity>() {
                    @Override
                    protected void onSuccess(CertificationPromptEntity certificationPromptEntity) {
                        // The result arrives asynchronously. If the page closed first, this check
                        // drops the result rather than calling into a view that is gone.
                        if (isViewAttached()) {
                            getView().requestAuthenticationResult(certificationPromptEntity);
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
