/*
 * Wraps the commodity-related API calls. Each method sends one request through RetrofitProvider,
 * applies RxSchedulers.setThread() and subscribes with a BaseObserver. On success the response is
 * passed to the matching CommodityListView method, but only while a view is attached. Failure,
 * start and end hooks are empty, so the view never hears about errors. In
 * PreSellComManageFragment, an upper-shelf or delete request therefore leads to a reload only when
 * a reply arrives with state 1.
 */
package com.zalrolio.live.mall.ui.live_room.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.view.CommodityListView;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommodityListPresenter extends BasePresenter<CommodityListView> {
    /**
     * roomId and shelf go to the API unchanged, and PreSellComManageFragment always passes 0 for
     * shelf.
     */
    public void requestCommodityList(String roomId, int shelf) {
        RetrofitProvider.getInstance().API().requestCommodityList(roomId, shelf)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<CommodityListBean>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(CommodityListBean commodityListEntity) {
                        // The attached check keeps a reply that arrives after the view is detached
                        // from reaching it.
                        if (isViewAttached()) {
                            getView().requestCommodityList(commodityListEntity);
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
     * commodityIds is the single string that the API call takes, and shelf is passed along
     * unchanged.
     */
    public void lowerShelfCommodity(String commodityIds, int shelf) {
        RetrofitProvider.getInstance().API().lowerShelfCommodity(commodityIds, shelf)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity commodityListEntity) {
                        if (isViewAttached()) {
                            getView().lowerShelfCommodity(commodityListEntity);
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
     * PreSellComManageFragment calls this with a JSON array of ids and shelf 1.
     */
    public void upperShelfCommodity(String commodityIds, int shelf) {
        RetrofitProvider.getInstance().API().upperShelfCommodity(commodityIds, shelf)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity commodityListEntity) {
                        if (isViewAttached()) {
                            getView().upperShelfCommodity(commodityListEntity);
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
     * Takes the ids as one string, such as the JSON array built by the fragment, with no shelf
     * argument.
     */
    public void deleteCommodity(String commodityIds) {
        RetrofitProvider.getInstance().API().deleteCommodity(commodityIds)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity commodityListEntity) {
                        if (isViewAttached()) {
                            getView().deleteCommodity(commodityListEntity);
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
     * The reply goes to requestAllCommodityList, whose name differs from this method's name.
     */
    public void requestAllComList(String liveRecordId) {
        RetrofitProvider.getInstance().API().requestAllComList(liveRecordId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<CommodityAllListEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(CommodityAllListEntity commodityAllListEntity) {
                        if (isViewAttached()) {
                            getView().requestAllCommodityList(commodityAllListEntity);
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
     * Sends the text fields as named multipart parts plus one file part, in one multipart request.
     */
    public void editingCommodity(Map<String, RequestBody> map, MultipartBody.Part body) {
        RetrofitProvider.getInstance().API().editingCommodity(map, body)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity commodityListEntity) {
                        if (isViewAttached()) {
                            getView().editingCommodity(commodityListEntity);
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
