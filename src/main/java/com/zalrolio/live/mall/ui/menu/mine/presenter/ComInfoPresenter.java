/*
 * Uploads a new commodity, loads one commodity's information and sends edits, each through
 * RetrofitProvider's API with threading from RxSchedulers.setThread. The two write methods take
 * the same inputs: a map of form fields, one video part and an array of picture parts. Each method
 * forwards the server's answer to its own ComUploadView callback through a BaseObserver, only
 * while a view is attached. All failure, start and end hooks are empty, so the view is told
 * nothing when a call fails.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.view.ComUploadView;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComInfoPresenter extends BasePresenter<ComUploadView> {

    /**
     * The form fields, the video part and the picture parts are passed to the API as given. The
     * caller builds every RequestBody and part; nothing is checked or converted here.
     */
    public void uploadCommodityInfo(Map<String, RequestBody> request,
                                    MultipartBody.Part video, MultipartBody.Part[] picture) {

       RetrofitProvider.getInstance().API().uploadCommodityInfo(request, video, picture)
               .compose(RxSchedulers.setThread())
               .subscribe(new BaseObserver<BaseEntity>() {
                   @Override
                   protected void onSuccess(BaseEntity baseEntity) {
                       if (isViewAttached()) {
                           // A successful upload is sent to uploadComInfo only while the view is
                           // attached.
                           getView().uploadComInfo(baseEntity);
                       }
                   }

                   // A failed upload produces no callback, so the view cannot tell it apart from a
                   // request still in flight.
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
     * The commodity for comId comes back as a ComInfo and goes to the view's requestCommodityInfo.
     */
    public void requestCommodityInfo(String comId) {
        RetrofitProvider.getInstance().API().requestCommodityInfo(comId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<ComInfo>() {
                    @Override
                    protected void onSuccess(ComInfo comInfo) {
                        if (isViewAttached()) {
                            getView().requestCommodityInfo(comInfo);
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
     * Takes the same inputs as uploadCommodityInfo but calls the editing endpoint, and sends the
     * reply to editingComInfo rather than uploadComInfo.
     */
    public void edittingCommodityInfo(Map<String, RequestBody> request,
                                    MultipartBody.Part video, MultipartBody.Part[] picture) {

        RetrofitProvider.getInstance().API().edittingCommodityInfo(request, video, picture)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (isViewAttached()) {
                            getView().editingComInfo(baseEntity);
                        }
                    }

                    // Failed edits are dropped here.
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
