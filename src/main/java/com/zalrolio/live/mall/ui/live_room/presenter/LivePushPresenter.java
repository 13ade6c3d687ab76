/*
 * Handles the requests made when a host starts a live stream. openLive sends multipart form data
 * and passes the LivePushEntity reply to the attached view; on failure it shows a toast that tells
 * a network error from a server error. uploadGoodWindowInfo sends a room id and a text payload,
 * and its result is not used for anything.
 */
package com.zalrolio.live.mall.ui.live_room.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LivePushEntity;
import com.zalrolio.live.mall.ui.live_room.view.LivePushVIew;
import com.zalrolio.live.mall.utils.T;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LivePushPresenter extends BasePresenter<LivePushVIew> {

    /**
     * The map supplies named text parts, body carries one file part, and type is passed along
     * unchanged.
     */
    public void openLive(Map<String, RequestBody> map, MultipartBody.Part body, int type) {
        RetrofitProvider.getInstance().API().openLive(map, body, type)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<LivePushEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onSuccess(LivePushEntity livePushEntity) {
                        if (isViewAttached()) {
                            getView().openLive(livePushEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // Shows "network error" when BaseObserver flags a network failure, and
                        // "server error" for anything else.
                        T.show(isNetWorkError ? "网络异常" : "服务器异常");
                    }

                    @Override
                    protected void onRequestEnd() {
                    }
                });
    }

    /**
     * Nothing reaches the view from this call, whether it succeeds or fails.
     */
    public void uploadGoodWindowInfo(String firstRoomId, String goodWindowInfo) {
        RetrofitProvider.getInstance().API().uploadGoodWindowInfo(firstRoomId, goodWindowInfo)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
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
