/*
 * Shows the anchor's complete commodity list and lets the anchor open, shelve, unshelve, edit or
 * delete each item. initView sets up the toolbar and list and asks CommodityListPresenter for the
 * list, keyed by the live room id read from shared preferences. onStart asks again, so the list is
 * reloaded whenever the page becomes visible. The presenter answers through
 * requestAllCommodityList, which builds a new adapter and its click handlers. A long press opens
 * CommodityManageDialog, and its choice sends a shelf or delete request whose success callback
 * reloads the list through the same path.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.presenter.CommodityListPresenter;
import com.zalrolio.live.mall.ui.live_room.view.CommodityListView;
import com.zalrolio.live.mall.ui.menu.mine.adapter.AnchorComListAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.CommodityManageDialog;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播端 商品管理页面
 */
public class AnchorComManageActivity extends BaseActivity<CommodityListView, CommodityListPresenter> implements CommodityListView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Wraps the RecyclerView so it can show a loading view until the first list response and an
     * empty-state message when the server reports no products.
     */
    private LoadingController loadingController;
    /**
     * Holds the id of the commodity picked in the dialog; it is rebuilt with a single id for each
     * shelve, unshelve or delete action.
     */
    private List<String> comIds = null;

    @Override
    public void requestAllCommodityList(final CommodityAllListEntity commodityAllListEntity) {
        loadingController.dismissLoading();
        // State 1 is success, 2 is a server error, 3 is an empty parameter and 4 means no
        // products; any other code leaves the list unchanged.
        switch (commodityAllListEntity.getState()) {
            case 1:
                // A fresh adapter is built on every response, and the handlers below read
                // positions from this same response's list, so a position always points into the
                // data that is shown.
                final AnchorComListAdapter adapter = new AnchorComListAdapter(mContext, commodityAllListEntity.getData().getObjectLists());
                mRecycler.setAdapter(adapter);
                adapter.setAnchorComOnItemClickListener(new AnchorComListAdapter.AnchorComOnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The fast double-click guard keeps a quick double tap from opening two
                        // detail screens.
                        if (!ClickUtils.isFastDoubleClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("comId", commodityAllListEntity.getData().getObjectLists().get(position).getComId());
                            startActivity(ComDetailsActivity.class, bundle);
                        }
                    }

                    @Override
                    public void OnItemLongClick(final int position) {
                        // The item is captured once, so the dialog actions below work on the row
                        // that was long-pressed even though the callback runs later.
                        final CommodityAllListEntity.DataBean.ObjectListsBean objectListsBean = commodityAllListEntity.getData().getObjectLists().get(position);
                        // The dialog is built from the item's current state so it can offer the
                        // matching shelve or unshelve choice.
                        final CommodityManageDialog commodityManageDialog = CommodityManageDialog.newInstance(objectListsBean.getState());
                        commodityManageDialog.setOnItemClickListener(new CommodityManageDialog.OnDialogItemClickListener() {
                            @Override
                            public void OnItemClick(int which) {
                                // The dialog is closed before acting, so a request or a new screen
                                // is never started underneath it.
                                commodityManageDialog.dismiss();
                                // Choice 1 toggles the shelf state, choice 2 opens the edit screen
                                // and choice 3 deletes the item.
                                switch (which) {
                                    case 1:
                                        // State 0 (off shelf) sends a shelve request with flag 1,
                                        // and state 1 (on shelf) sends an unshelve request with
                                        // flag 0; any other state sends nothing.
                                        if (objectListsBean.getState() == 0) { //是下架状态，则现在应该执行上架命令
                                            //上架该商品，并刷新页面
                                            comIds = new ArrayList<>();
                                            comIds.add(objectListsBean.getComId());
                                            // The id list is sent as a JSON array, so a single id
                                            // "A1" is sent as ["A1"].
                                            getPresenter().upperShelfCommodity(new Gson().toJson(comIds), 1);
                                        }
                                        if (objectListsBean.getState() == 1) { //是上架状态，则现在应该执行下架命令
                                            //下架该商品，并刷新页面
                                            comIds = new ArrayList<>();
                                            comIds.add(objectListsBean.getComId());
                                            // The unshelve request takes the bare commodity id
                                            // rather than a JSON array.
                                            getPresenter().lowerShelfCommodity(objectListsBean.getComId(), 0);
                                        }
                                        break;
                                    case 2:
                                        Bundle bundle = new Bundle();
                                        bundle.putString("comId", objectListsBean.getComId());
                                        // The upload screen is opened with a comId, which sets it
                                        // to edit this item rather than create a new one.
                                        startActivity(NewComUploadActivity.class, bundle);
                                        break;
                                    case 3:
                                        comIds = new ArrayList<>();
                                        comIds.add(objectListsBean.getComId());
                                        // Delete also sends a one-element JSON array of ids, the
                                        // same format the shelve call uses.
                                        getPresenter().deleteCommodity(new Gson().toJson(comIds));
                                        //删除该商品，并刷新页面
                                        break;
                                }
                            }
                        });
                        // The tag names the dialog inside the fragment manager.
                        commodityManageDialog.show(getSupportFragmentManager(), "commodityManageDialog");
                    }
                });
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                // With no products, the message is shown in the list area instead of a toast.
                loadingController.showDefaultWhite("暂无商品,请及时添加哦～");
                break;
        }

    }

    @Override
    public void editingCommodity(BaseEntity requestResultEntity) {

    }

    @Override
    public void upperShelfCommodity(BaseEntity requestResultEntity) {
        // Only state 1 counts as success; any other state shows no message and does not reload the
        // list.
        if (requestResultEntity.getState() == 1) {
            T.show("上架成功");
            // The list is reloaded from the server so the item's new shelf state appears.
            getPresenter().requestAllComList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"));
        }
    }

    @Override
    public void lowerShelfCommodity(BaseEntity requestResultEntity) {
        if (requestResultEntity.getState() == 1) {
            T.show("下架成功");
            getPresenter().requestAllComList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"));
        }
    }

    @Override
    public void deleteCommodity(BaseEntity requestResultEntity) {
        if (requestResultEntity.getState() == 1) {
            T.show("删除成功");
            // After a successful delete the list is fetched again, so the removed row disappears.
            getPresenter().requestAllComList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"));
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.at_anchor_com_manage;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height moves the toolbar below the status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The home arrow is handled in onOptionsItemSelected, which closes the page.
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        mRecycler.setHasFixedSize(true);
        // Item animations are turned off, so rows update without animation.
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        //请求所有的商品列表，不调用requestCommodityList接口
        getPresenter().requestAllComList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"));

        // The loading controller is attached to the RecyclerView, so loading and empty states take
        // the list's place on screen.
        loadingController = new LoadingController.Builder(mContext, mRecycler).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected CommodityListPresenter createPresenter() {
        return new CommodityListPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the page; every item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestCommodityList(CommodityListBean commodityListBean) {
        //本页面不使用此接口
    }


    @OnClick(R.id.uploadNewComBtn)
    public void onViewClicked() {
        // Opens the upload screen with no bundle, meaning no comId, which is the create path as
        // opposed to the edit path at choice 2.
        if (!ClickUtils.isFastDoubleClick()) {
            startActivity(NewComUploadActivity.class, null);
        }
    }

    @Override
    protected void onStart() {
        // The room id is read from shared preferences again on each start rather than cached.
        super.onStart();
        //回到当前页面时重新获取最新的商品列表
        getPresenter().requestAllComList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"));
    }
}
