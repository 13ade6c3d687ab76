/*
 * Fetches the user's wallet information for a token and passes the parsed WalletInfoEntity to a
 * WalletView, but only while one is attached.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.WalletInfoEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.WalletView;

public class WalletPresenter extends BasePresenter<WalletView> {

    /**
     * Each call builds and subscribes a new request. Calling it again while a reply is pending
     * starts a second independent request, and each reply reaches requestWalletInfo on the view in
     * the order the replies complete.
     */
    public void requestWalletInfo(String token) {
        RetrofitProvider.getInstance().API()
                .requestWalletInfo(token)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<WalletInfoEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(WalletInfoEntity entity) {
                        // The attachment check runs at delivery time, not when the request was
                        // sent.
                        if (isViewAttached()) {
                            getView().requestWalletInfo(entity);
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
