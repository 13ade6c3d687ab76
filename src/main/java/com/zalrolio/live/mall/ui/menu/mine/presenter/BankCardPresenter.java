/*
 * Lists, adds and deletes a user's bank cards, sending each server response to the matching
 * BankCardView method. All three methods follow the same path: an API call from RetrofitProvider,
 * threading from RxSchedulers.setThread, and a BaseObserver whose onSuccess forwards the result
 * only while a view is attached. The failure, start and end hooks are empty, so the view hears
 * nothing when a request fails and gets no signal when one starts or ends. The methods share no
 * state, so they may be called in any order.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.BankCardEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.BankCardView;

public class BankCardPresenter extends BasePresenter<BankCardView> {

    /**
     * The card list for userId is sent to the view's requestBankCardList.
     */
    public void requestBankCardList(String userId) {
        RetrofitProvider.getInstance().API().requestBankCardList(userId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BankCardEntity>() {
                    @Override
                    protected void onSuccess(BankCardEntity bankCardEntity) {
                        // A result that arrives after the view has gone is dropped.
                        if (isViewAttached()) {
                            getView().requestBankCardList(bankCardEntity);
                        }
                    }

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

    /**
     * The card name and number go to the server as given, with no checks here, and the BaseEntity
     * reply is sent to the view's addBankCard. The view has to ask for the list again to see the
     * new card.
     */
    public void addBankCard(String userId, String cardName, String cardNum) {
        RetrofitProvider.getInstance().API().addBankCard(userId, cardName, cardNum)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            getView().addBankCard(baseEntity);
                        }
                    }

                    // A failed add is never reported, so the view gets no addBankCard callback.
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

    /**
     * Only the card id is sent, and the BaseEntity reply goes to the view's deleteBankCard.
     */
    public void deleteBankCard(String cardId) {
        RetrofitProvider.getInstance().API().deleteBankCard(cardId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            getView().deleteBankCard(baseEntity);
                        }
                    }

                    // A failed delete is dropped here, like every other failure in this presenter.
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
