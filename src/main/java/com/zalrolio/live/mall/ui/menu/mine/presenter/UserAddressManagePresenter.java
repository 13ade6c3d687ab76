/*
 * Manages a user's saved addresses with four requests (add, list, edit and delete), each
 * forwarding its parsed result to a same-named callback on UserAddressManageView. Add, edit and
 * delete return a plain BaseEntity, and none of them reloads the list. The updated list therefore
 * reaches the view only through a later requestUserAddress call. Each method subscribes once and
 * returns, and results that arrive while no view is attached are dropped.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.UserAddressManageView;

/**
 * Holds no fields. Any state lives in the individual request chains and in the view attached
 * through BasePresenter.
 */
public class UserAddressManagePresenter extends BasePresenter<UserAddressManageView> {

    /**
     * 上传用户地址添加请求
     *
     * @param token
     * @param name
     * @param phone
     * @param address
     * @param isDefault
     */
    public void uploadUserAddress(String token, String name, String phone, String address, int isDefault) {
        // isDefault is an int forwarded as given alongside the name, phone and address strings,
        // and this class validates none of them.
        RetrofitProvider.getInstance().API()
                .uploadUserAddress(token, name, phone, address, isDefault)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        // The view is checked when the reply comes back, and without a view the
                        // BaseEntity is discarded.
                        if (isViewAttached()) {
                            getView().uploadUserAddress(entity);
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

    /**
     * 获取用户地址请求
     *
     * @param token
     */
    public void requestUserAddress(String token) {
        // This is the same endpoint PaymentPresenter uses for its address list, but here the
        // UserAddressEntity goes to UserAddressManageView.
        RetrofitProvider.getInstance().API()
                .requestUserAddress(token)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<UserAddressEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(UserAddressEntity entity) {
                        if (isViewAttached()) {
                            getView().requestUserAddress(entity);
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

    /**
     * 用户编辑部分
     *
     * @param token
     * @param name
     * @param phone
     * @param address
     * @param isDefault
     */
    public void updateUserAddress(String token, String name, String phone, String address, int isDefault) {
        // Takes the same five parameters, in the same order, as uploadUserAddress. It differs only
        // in the API method and in the view callback, updateUserAddress.
        RetrofitProvider.getInstance().API()
                .updateUserAddress(token, name, phone, address, isDefault)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        if (isViewAttached()) {
                            getView().updateUserAddress(entity);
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

    /**
     * 删除用户地址请求
     *
     * @param id
     */
    public void deleteUserAddress(String id) {
        // Unlike the other three methods, this one sends only the address id, with no token.
        RetrofitProvider.getInstance().API()
                .deleteUserAddress(id)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        // Only the success path reaches the view, because the start, failure and
                        // end hooks here are empty.
                        if (isViewAttached()) {
                            getView().deleteUserAddress(entity);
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
