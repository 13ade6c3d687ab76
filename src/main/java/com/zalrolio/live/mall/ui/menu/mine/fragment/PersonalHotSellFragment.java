/*
 * Loads a live room's commodity list and shows it. It sets up the tap action in one of two ways,
 * depending on an int argument. initView sends the request and shows the loading view. The
 * presenter answers through requestCommodityList. On state 1 that method builds the list and
 * adapter and picks the tap listener. A tap on the off-shelf path asks the presenter to lower the
 * item. A successful reply comes back through lowerShelfCommodity, which requests the list again,
 * so the list passes through requestCommodityList a second time. Both the first load and the
 * reload run through the same state switch.
 */
package com.zalrolio.live.mall.ui.menu.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.live_room.presenter.CommodityListPresenter;
import com.zalrolio.live.mall.ui.live_room.view.CommodityListView;
import com.zalrolio.live.mall.ui.menu.mine.activity.PaymentActivity;
import com.zalrolio.live.mall.ui.menu.mine.adapter.PersonalHotSellComAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;
import com.zalrolio.live.mall.utils.ClickUtils;


/**
 * content 热卖商品
 */
public class PersonalHotSellFragment extends BaseFragment<CommodityListView, CommodityListPresenter> implements CommodityListView {

    /**
     * Hot-selling commodities of one live room; what a tap does depends on currentUserType.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Built in initView and used by each result callback to hide the loading view or to show the
     * empty text.
     */
    private LoadingController loadingController;

    /**
     * liveNum selects the room. currentUserType 10001 opens payment on tap, 10002 takes the item
     * off shelf, and any other value adds no tap handler.
     */
    public static PersonalHotSellFragment newInstance(String liveNum, int currentUserType) {

        // The values go into the fragment's arguments, not fields, because Android keeps the
        // arguments when it recreates the fragment; every read below goes through getArguments.
        PersonalHotSellFragment fragment = new PersonalHotSellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveNum", liveNum);
        bundle.putInt("currentUserType", currentUserType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        // Only page 1 is ever requested; this list has no paging.
        getPresenter().requestCommodityList(getArguments().getString("liveNum"), 1);
        loadingController = new LoadingController.Builder(getActivity(), mRecycler).build();
        // Stays up until a reply reaches requestCommodityList and dismisses it.
        loadingController.showOtherLoading();
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_personal_hot_sell;
    }

    @Override
    protected CommodityListPresenter createPresenter() {
        return new CommodityListPresenter();
    }

    @Override
    public void requestCommodityList(CommodityListBean commodityListBean) {
        // Dismissed before the switch, so every state, including 2 and 3 and any unlisted value,
        // clears the loading view.
        loadingController.dismissLoading();
        switch (commodityListBean.getState()) {
            case 1:
                // The list is set up here rather than in initView, so each state-1 reply,
                // including the reload after an item goes off shelf, installs a fresh adapter over
                // the new list.
                mRecycler.setHasFixedSize(true);
                mRecycler.setItemAnimator(null);
                mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter also gets currentUserType.
                PersonalHotSellComAdapter adapter = new PersonalHotSellComAdapter(getActivity(), commodityListBean.getData().getObjectLists(), getArguments().getInt("currentUserType"));
                mRecycler.setAdapter(adapter);
                // Each branch sets its own listener, and both read the same argument; a value that
                // matches neither leaves the adapter with no listener.
                if (getArguments().getInt("currentUserType") == 10001) {
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // A quick second tap is dropped, so it does not open a second payment
                            // screen.
                            if (!ClickUtils.isFastDoubleClick()) {
                                Bundle bundle = new Bundle();
                                // The element is passed as Serializable.
                                bundle.putSerializable("objectListsBean", commodityListBean.getData().getObjectLists().get(position));
                                startActivity(PaymentActivity.class, bundle);
                            }
                        }
                    });
                }

                if (getArguments().getInt("currentUserType") == 10002) {
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            //下架
                            getPresenter().lowerShelfCommodity(commodityListBean.getData().getObjectLists().get(position).getComId(), 0);
                        }
                    });
                }
                break;
            // States 2 and 3 do no more than clear the loading view, so whatever the list showed
            // before stays as it was.
            case 2:
                break;
            case 3:
                break;
            case 4:
                // State 4 shows the empty text in place of the list.
                loadingController.showDefaultBlack("暂无热卖商品～");
                break;
        }
    }

    /**
     * This fragment never issues this request.
     */
    @Override
    public void requestAllCommodityList(CommodityAllListEntity commodityAllListEntity) {

    }

    /**
     * Any state other than 1 does nothing, so the item stays listed until the next load.
     */
    @Override
    public void lowerShelfCommodity(BaseEntity baseEntity) {
        //下架成功后刷新列表
        if (baseEntity.getState() == 1) {
            // The reload uses the stored userLiveRoomId, not the liveNum argument from the first
            // load.
            getPresenter().requestCommodityList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"), 1);

        }
    }

    /**
     * This fragment never issues this request.
     */
    @Override
    public void upperShelfCommodity(BaseEntity baseEntity) {

    }

    /**
     * This fragment sends no delete request, so this reply has nothing to update.
     */
    @Override
    public void deleteCommodity(BaseEntity baseEntity) {

    }

    /**
     * This fragment sends no edit request, so this reply has nothing to update.
     */
    @Override
    public void editingCommodity(BaseEntity baseEntity) {

    }
}
