/*
 * Fetches one page of the user's transaction records and passes the parsed TransactionRecordEntity
 * to a TransactionRecordView. There is a single callback, so first loads and further pages reach
 * the view the same way, and any distinction between them rests with the caller.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.TransactionRecordEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.TransactionRecordView;

public class TransactionRecordPresenter extends BasePresenter<TransactionRecordView> {

    /**
     * 获取交易记录请求
     * @param token
     * @param page
     */
    public void requestTransactionRecord(String token,int page){
        // token and page go to requestTransactionRecord unchanged, and page is not range-checked
        // here.
        RetrofitProvider.getInstance().API()
                .requestTransactionRecord(token,page)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<TransactionRecordEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(TransactionRecordEntity entity) {
                        // The view is called only if it is still attached when the reply arrives.
                        // Otherwise the entity is dropped.
                        if (isViewAttached()){
                            getView().requestTransactionRecord(entity);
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
