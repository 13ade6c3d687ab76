/*
 * Fetches one page of a user's draw records and passes it to the attached DrawRecordView. The
 * request goes through RetrofitProvider's API with threading from RxSchedulers.setThread. A
 * BaseObserver forwards only successful results, and only while a view is attached; failures and
 * the start and end hooks do nothing.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.DrawRecordEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.DrawRecordView;

public class DrawRecordPresenter extends BasePresenter<DrawRecordView> {

    /**
     * The page number goes to the API unchanged, so the caller tracks which page comes next.
     */
    public void requestDrawRecord(String userId, int page) {
        RetrofitProvider.getInstance().API().requestDrawRecord(userId, page)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<DrawRecordEntity>() {
                    @Override
                    protected void onSuccess(DrawRecordEntity drawRecordEntity) {
                        if (isViewAttached()) {
                            // First and later pages use the same callback, so the view must tell
                            // them apart itself.
                            getView().requestDrawRecord(drawRecordEntity);
                        }
                    }

                    // A failed page gives no callback, so a view waiting on it is never told.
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
