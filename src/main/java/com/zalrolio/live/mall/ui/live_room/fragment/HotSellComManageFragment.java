/*
 * Lists the live room's hot-sell products and handles the actions on each row: opening a details
 * dialog, taking a product off the shelf, and setting it as the window product. When the fragment
 * becomes visible it asks CommodityListPresenter for the room's list. The presenter answers
 * through requestCommodityList, which builds a fresh adapter. A successful off-shelf answer in
 * lowerShelfCommodity sends the same request again, so the list reloads. The window action calls
 * the API directly and, on success, announces the choice on the EventBus with a HotComMessage.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.adapter.HotSellComManageListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.bean.HotComMessage;
import com.zalrolio.live.mall.ui.live_room.presenter.CommodityListPresenter;
import com.zalrolio.live.mall.ui.live_room.view.CommodityListView;
import com.zalrolio.live.mall.ui.live_room.view.LiveComDetailsDialog;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;

import org.greenrobot.eventbus.EventBus;

public class HotSellComManageFragment extends BaseFragment<CommodityListView, CommodityListPresenter> implements CommodityListView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.data_null)
    TextView dataNull;

    @Override
    protected int layoutId() {
        return R.layout.fr_hot_sell_com_manage;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected CommodityListPresenter createPresenter() {
        return new CommodityListPresenter();
    }


    @Override
    public void requestAllCommodityList(CommodityAllListEntity entity) {

    }

    @Override
    public void requestCommodityList(CommodityListBean commodityListBean) {
        // Only states 1 and 4 change the screen. Any other state leaves the current list and the
        // empty view as they are.
        switch (commodityListBean.getState()) {
            case 1:
                dataNull.setVisibility(View.GONE);
                // The recycler is set up again on every state-1 answer, and a new adapter replaces
                // the old one, so row positions match this answer's list.
                mRecycler.setHasFixedSize(true);
                mRecycler.setItemAnimator(null);
                mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                HotSellComManageListAdapter adapter = new HotSellComManageListAdapter(getActivity(), commodityListBean.getData().getObjectLists());
                mRecycler.setAdapter(adapter);

                adapter.setOnItemClickListener(new HotSellComManageListAdapter.HomeSellComOnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        // Each callback reads the product from the commodityListBean of the call
                        // that built this adapter, at the position the adapter reports. For
                        // example, position 0 opens the dialog for the first product's comId.
                        LiveComDetailsDialog
                                .newInstance(commodityListBean.getData().getObjectLists().get(position).getComId())
                                .show(getChildFragmentManager(), "liveComDetailsDialog");
                    }

                    //下架商品
                    @Override
                    public void lowerShelfCom(int position) {
                        // The 0 goes to the presenter unchanged, and its answer comes back in
                        // lowerShelfCommodity below.
                        getPresenter().lowerShelfCommodity(commodityListBean.getData().getObjectLists().get(position).getComId(), 0);
                    }

                    //橱窗点击事件
                    @Override
                    public void comWindowClick(int position) {
                        // The user id is read through getSpUtils() under "userId". The request
                        // runs on the threads set by RxSchedulers.setThread().
                        RetrofitProvider.getInstance().API().uploadGoodWindowInfo(BaseApplication.getApp().getSpUtils().getString("userId"), commodityListBean.getData().getObjectLists().get(position).getComId())
                                .compose(RxSchedulers.setThread())
                                .subscribe(new BaseObserver<BaseEntity>() {
                                    @Override
                                    protected void onSuccess(BaseEntity data) {
                                        // Only state 1 posts the message. Other states and failed
                                        // requests do nothing here, because the remaining
                                        // callbacks are empty.
                                        if (data.getState() == 1) {
                                            //通知eventbus 设置展示橱窗内容
                                            EventBus.getDefault().post(new HotComMessage(commodityListBean.getData().getObjectLists().get(position).getImg(),
                                                    commodityListBean.getData().getObjectLists().get(position).getPrice(), position));
                                        }
                                    }

                                    @Override
                                    protected void onRequestStart() {

                                    }

                                    @Override
                                    protected void onRequestEnd() {

                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                                    }
                                });
                    }
                });

                break;

            case 4:
                // State 4 shows the empty-text view and removes the adapter, so no old rows stay
                // on screen under it.
                dataNull.setVisibility(View.VISIBLE);
                mRecycler.setAdapter(null);
                break;
        }
    }


    @Override
    public void upperShelfCommodity(BaseEntity data) {

    }

    @Override
    public void lowerShelfCommodity(BaseEntity data) {
        // Reloads with the same room id and arguments as onFragmentVisibleChange, so the shown
        // list picks up the change.
        if (data.getState() == 1) {
            getPresenter().requestCommodityList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"), 1);
        }
    }


    @Override
    public void editingCommodity(BaseEntity data) {

    }

    @Override
    public void deleteCommodity(BaseEntity data) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The list is requested each time the fragment becomes visible; hiding it sends nothing.
        if (isVisible) {
            getPresenter().requestCommodityList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"), 1);
        }
    }
}
