/*
 * Requests one page from the userLike endpoint for a token and hands the parsed UserLikeEntity to
 * a UserLikeView, but only while a view is attached.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserLikeEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.UserLikeView;

public class UserLikePresenter extends BasePresenter<UserLikeView> {

    /**
     * 用户点赞请求
     *
     * @param token
     * @param page
     */
    public void requestUserLike(String token, int page) {
        // page is forwarded without checks, and every page's result arrives through the single
        // requestUserLike callback.
        RetrofitProvider.getInstance().API()
                .userLike(token, page)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<UserLikeEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(UserLikeEntity entity) {
                        // The reply can arrive after the view is detached, and this check drops it
                        // in that case instead of calling a missing view.
                        if (isViewAttached()) {
                            getView().requestUserLike(entity);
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
