/*
 * Uploads a user's identity verification data, made of text fields plus three multipart image
 * parts, and reports the server's BaseEntity reply back to AuthenticationView. The flow is one
 * Retrofit call with thread switching through RxSchedulers. The reply is delivered from
 * BaseObserver.onSuccess only while a view is attached.
 */
package com.zalrolio.live.mall.ui.menu.anchor.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.anchor.view.AuthenticationView;

import okhttp3.MultipartBody;

/**
 * 上传身份认证资料
 */
public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {
    /**
     * 上传认证资料
     */
    public void uploadAuthentication(String userId,String mobileNum,String hearImgBack,
                                     MultipartBody.Part header, MultipartBody.Part icFormer, MultipartBody.Part icContrary){
        // Arguments are passed in the order the API method declares them. Several of them share
        // the same type, String or MultipartBody.Part, so swapping two of them would still compile
        // but would send values under the wrong parameters.
        RetrofitProvider.getInstance()
                .API()
                .uploadAuthentication(userId,mobileNum,hearImgBack,header, icFormer, icContrary)
                .compose(RxSchedulers.<BaseEntity>setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        // If the screen closed during the upload, the reply is dropped here
                        // instead of reaching a missing view.
                        if (isViewAttached()){
                            getView().uploadAuthentication(baseEntity);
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
