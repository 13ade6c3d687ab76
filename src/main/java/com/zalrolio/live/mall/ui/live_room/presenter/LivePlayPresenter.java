/*
 * Fetches data for the live playback screen. Each of the three methods sends one API request
 * through RetrofitProvider on the RxSchedulers.setThread() threading and forwards a successful
 * response to the LivePlayView method of the same name, but only while a view is attached. Every
 * failure is ignored.
 */
package com.zalrolio.live.mall.ui.live_room.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.live_room.bean.LiveInfoEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LivePlayEntity;
import com.zalrolio.live.mall.ui.live_room.view.LivePlayView;

public class LivePlayPresenter extends BasePresenter<LivePlayView> {

    /**
     * page, rows, company and liveRecordId are passed to the API as given, and nothing here checks
     * or clamps them.
     */
    public void requestPlayList(int page, int rows, int company, String liveRecordId) {
        RetrofitProvider.getInstance().API().requestPlayList(page, rows, company, liveRecordId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<LivePlayEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onSuccess(LivePlayEntity livePlayEntity) {
                        if (isViewAttached()) {
                            getView().requestPlayList(livePlayEntity);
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
     * Returns a LiveInfoEntity, just like requestAttentionLiveInfo, but reports it through its own
     * view method so the view can tell the two replies apart.
     */
    public void requestLiveInfo(int company, String liveRecordId) {
        RetrofitProvider.getInstance().API().requestLiveInfo(company, liveRecordId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<LiveInfoEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onSuccess(LiveInfoEntity liveInfoEntity) {
                        if (isViewAttached()) {
                            getView().requestLiveInfo(liveInfoEntity);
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
     * Keyed by userId instead of company, and answered through requestAttentionLiveInfo on the
     * view.
     */
    public void requestAttentionLiveInfo(String userId, String liveRecordId) {
        RetrofitProvider.getInstance().API().requestAttentionLiveInfo(userId, liveRecordId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<LiveInfoEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onSuccess(LiveInfoEntity liveInfoEntity) {
                        if (isViewAttached()) {
                            getView().requestAttentionLiveInfo(liveInfoEntity);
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
