/*
 * Shows the commodities of the user's live room that the server returns for shelf value 0, and
 * lets the user tick rows to put them on the shelf or delete them. Whenever the fragment becomes
 * visible, it asks CommodityListPresenter for the list, using the room id stored under the key
 * "userLiveRoomId". The presenter answers through requestCommodityList, which rebuilds the adapter
 * and clears the selection. Row ticks add ids to comIds or remove them. The two buttons send the
 * selected ids as a JSON array. After an upper-shelf or delete reply with state 1, the fragment
 * loads the list again.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.adapter.PreSellComManageListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.presenter.CommodityListPresenter;
import com.zalrolio.live.mall.ui.live_room.view.CommodityListView;
import com.zalrolio.live.mall.ui.live_room.view.LiveComDetailsDialog;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;
import com.zalrolio.live.mall.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the CommodityListView for its own presenter, so every network result comes back
 * through the overridden callbacks below.
 */
public class PreSellComManageFragment extends BaseFragment<CommodityListView, CommodityListPresenter> implements CommodityListView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.data_null)
    TextView dataNull;
    /**
     * Ids of the ticked rows. It stays null until the first list with state 1 arrives, and each
     * successful or empty load replaces it with a new empty list, so no selection carries over to
     * new rows.
     */
    private List<String> comIds = null;


    @Override
    protected int layoutId() {
        // The layout must hold mRecycler, data_null, sell_com and delete_com, because the
        // generated binding looks all four up as required views.
        return R.layout.fr_pre_sell_com_manage;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected CommodityListPresenter createPresenter() {
        return new CommodityListPresenter();
    }

    /**
     * Both buttons share this handler. The null-or-empty check covers two cases: before the first
     * load comIds is null, and after any reload it is empty. In both cases a toast appears instead
     * of a request.
     */
    @OnClick({R.id.sell_com, R.id.delete_com})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sell_com:
                if (comIds != null && comIds.size() > 0) {
                    // Gson turns the list into a JSON array string, for example ["12","15"] for
                    // two ticked rows, and 1 is passed as the shelf argument.
                    getPresenter().upperShelfCommodity(new Gson().toJson(comIds), 1);
                } else {
                    // Asks the user to choose the commodities to put on the shelf.
                    T.show("请选择要上架的商品");
                }
                break;
            case R.id.delete_com:
                if (comIds != null && comIds.size() > 0) {
                    getPresenter().deleteCommodity(new Gson().toJson(comIds));
                } else {
                    // Asks the user to choose the commodities to delete.
                    T.show("请选择要删除的商品");
                }
                break;
        }
    }


    @Override
    public void requestCommodityList(CommodityListBean commodityListEntity) {
        // Only states 1 and 4 change the screen, so any other state leaves the current rows and
        // selection as they are.
        switch (commodityListEntity.getState()) {
            case 1:
                dataNull.setVisibility(View.GONE);
                // A fresh adapter starts with nothing ticked, so the selection is reset to match
                // it.
                comIds = new ArrayList<>();
                mRecycler.setHasFixedSize(true);
                // With no item animator, row changes are redrawn without animation.
                mRecycler.setItemAnimator(null);
                mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new adapter is built on every load from getData().getObjectLists(), replacing
                // any earlier one.
                PreSellComManageListAdapter adapter = new PreSellComManageListAdapter(getActivity(), commodityListEntity.getData().getObjectLists());
                mRecycler.setAdapter(adapter);
                adapter.setPreSellOnItemClickListener(new PreSellComManageListAdapter.PreSellOnItemClickListener() {
                    @Override
                    public void OnItemClick(String id, boolean isChoice) {
                        // A tick adds the id and an untick removes it. The contains check means an
                        // id that was never added is skipped.
                        if (isChoice) {
                            comIds.add(id);
                        } else {
                            if (comIds.contains(id)) {
                                comIds.remove(id);
                            }
                        }
                    }

                    @Override
                    public void OnItemLayoutClick(String id) {
                        // Tapping the row itself, rather than its tick, opens the detail dialog
                        // for that id through the child fragment manager.
                        LiveComDetailsDialog.newInstance(id).show(getChildFragmentManager(), "liveComDetailsDialog");
                    }
                });
                break;
            // State 4 is an empty result: it clears the rows and the selection and shows the
            // placeholder text; any other state is ignored.
            case 4:
                //返回东西是空的
                comIds = new ArrayList<>();
                // Removing the adapter clears the old rows, so they do not stay behind the
                // placeholder text.
                mRecycler.setAdapter(null);
                dataNull.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void requestAllCommodityList(CommodityAllListEntity commodityAllListEntity) {

    }

    @Override
    public void upperShelfCommodity(BaseEntity baseEntity) {
        // Only state 1 triggers a reload with shelf 0. Any other reply changes nothing, so the
        // ticked ids stay selected.
        if (baseEntity.getState() == 1) {
            getPresenter().requestCommodityList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"), 0);
        }
    }

    @Override
    public void lowerShelfCommodity(BaseEntity baseEntity) {

    }

    @Override
    public void editingCommodity(BaseEntity baseEntity) {

    }

    @Override
    public void deleteCommodity(BaseEntity baseEntity) {
        // Same rule as the upper-shelf reply: the reload rebuilds the list and resets comIds.
        if (baseEntity.getState() == 1) {
            getPresenter().requestCommodityList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"), 0);
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The list is fetched again each time the fragment becomes visible, so it reflects changes
        // made elsewhere.
        if (isVisible) {
            getPresenter().requestCommodityList(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"), 0);
        }
    }
}
