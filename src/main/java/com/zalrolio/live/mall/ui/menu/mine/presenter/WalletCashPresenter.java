/*
 * Submits a wallet withdrawal request and reports the server's BaseEntity reply to a
 * WalletCashView.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.WalletCashView;

public class WalletCashPresenter extends BasePresenter<WalletCashView> {

    /**
     * 钱包提现请求
     *
     * @param token
     * @param applyName
     * @param applyNumber
     * @param remake
     * @param PayType
     */
    public void requestCash(String token, String applyName, String applyNumber, String remake, int PayType) {
        // The five arguments go to walletCash in the order they arrive: token, applyName,
        // applyNumber, remake, PayType. PayType is an int with no range check here, and an empty
        // applyName or applyNumber is sent as is.
        RetrofitProvider.getInstance().API()
                .walletCash(token, applyName, applyNumber, remake, PayType)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        // If no view is attached when the reply comes, the result is dropped and
                        // nothing reports the outcome.
                        if (isViewAttached()) {
                            getView().requestCash(entity);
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
