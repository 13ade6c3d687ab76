/*
 * Sends the follow-related requests to the server and hands each parsed response to the attached
 * AttentionView. Every public method follows one pattern: take the API from RetrofitProvider's
 * shared instance, build the call, apply RxSchedulers.setThread for threading, and subscribe a
 * BaseObserver. That observer's onSuccess checks isViewAttached and then calls the view method of
 * the same name. The start, failure and end hooks have empty bodies, so only successful responses
 * reach the view, and a response that arrives while no view is attached is dropped.
 */
package com.zalrolio.live.mall.ui.menu.attention.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionUserEntity;
import com.zalrolio.live.mall.ui.menu.attention.view.AttentionView;
import com.zalrolio.live.mall.ui.menu.mine.bean.AttentionMoreEntity;

public class AttentionPresenter extends BasePresenter<AttentionView> {

    /**
     * 查询关注列表
     */
    public void requestAttentionList(final String userId, final int state) {

        // The method returns nothing; its result reaches the view only through onSuccess below.
        RetrofitProvider.getInstance().API()
                .requestAttentionList(userId, state)
                .compose(RxSchedulers.<AttentionEntity>setThread())
                .subscribe(new BaseObserver<AttentionEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(AttentionEntity entity) {
                        // Delivery happens only while BasePresenter reports a view attached, so a
                        // reply that comes back after the screen has gone is discarded rather than
                        // sent to it.
                        if (isViewAttached()) {
                            getView().requestAttentionList(entity);
                        }
                    }

                    // A failed or cancelled request ends here with no view callback, so the view
                    // is never told that the list did not load.
                    @Override
                    protected void onFailure(Throwable throwable, boolean isCancelled) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 查询关注列表（更多）
     */
    public void requestAttentionListMore(final String userId, final int state) {

        // Same flow as requestAttentionList, but the response is parsed as AttentionMoreEntity, a
        // type from the mine package, and delivered to requestAttentionListMore.
        RetrofitProvider.getInstance().API()
                .requestAttentionListMore(userId, state)
                .compose(RxSchedulers.<AttentionMoreEntity>setThread())
                .subscribe(new BaseObserver<AttentionMoreEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(AttentionMoreEntity entity) {
                        if (isViewAttached()) {
                            getView().requestAttentionListMore(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isCancelled) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 添加关注
     */
    public void addAttention(final String userId, final String toUserId, final int type) {

        // userId, toUserId and type go to the server unchanged, and the view gets back only a
        // BaseEntity, so any update of the shown follow state is left to the view's addAttention.
        RetrofitProvider.getInstance().API()
                .addAttention(userId, toUserId, type)
                .compose(RxSchedulers.<BaseEntity>setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        if (isViewAttached()) {
                            getView().addAttention(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isCancelled) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 取消关注
     */
    public void cancelAttention(final String userId, final String toUserId, final int type) {

        // Mirror of addAttention using the cancel endpoint; both use BaseEntity as the response
        // type.
        RetrofitProvider.getInstance().API()
                .cancelAttention(userId, toUserId, type)
                .compose(RxSchedulers.<BaseEntity>setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        if (isViewAttached()) {
                            getView().cancelAttention(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isCancelled) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 查询会员主播列表
     */
    public void requestAttentionUserList(String userId, int type) {

        // Unlike the other requests, a third argument fixed at 0 is sent after userId and type,
        // and callers cannot change it.
        RetrofitProvider.getInstance().API()
                .requestAttentionUserList(userId, type,0)
                .compose(RxSchedulers.<AttentionUserEntity>setThread())
                .subscribe(new BaseObserver<AttentionUserEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(AttentionUserEntity entity) {
                        // Same attached-view guard as the other success handlers.
                        if (isViewAttached()){
                            getView().requestAttentionUserList(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isCancelled) {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }
}
