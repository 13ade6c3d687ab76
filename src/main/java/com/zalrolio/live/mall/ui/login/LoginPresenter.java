/*
 * Sends the SMS code request and the phone-plus-code login through the shared Retrofit API,
 * applying RxSchedulers.setThread before subscribing. Each BaseObserver passes a success to the
 * matching LoginView method and any failure to errorConnection. It does either only while
 * isViewAttached holds, so a reply that arrives after the view is gone is dropped.
 */
package com.zalrolio.live.mall.ui.login;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 请求验证码
     */
    public void requestCode(String phone){
        // The result goes to LoginView.requestCode. The start and end hooks do nothing; the
        // activity shows and dismisses its own loading dialog.
        RetrofitProvider.getInstance()
                .API()
                .requestCode(phone)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            getView().requestCode(baseEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkError) {
                        if (isViewAttached()) {
                            getView().errorConnection();
                        }
                    }
                });
    }

    /**
     * 発送登录
     */
    public void login(String phone,String code){
        RetrofitProvider.getInstance()
                .API()
                .login(phone,code)
                .compose(RxSchedulers.<LoginEntity >setThread())
                .subscribe(new BaseObserver<LoginEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(LoginEntity loginEntity) {
                        if (isViewAttached()) {
                            getView().login(loginEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkError) {
                        // Same attach check as onSuccess, so a failure after the view detaches is
                        // dropped.
                        if (isViewAttached()) {
                            getView().errorConnection();
                        }
                    }
                });
    }
}
