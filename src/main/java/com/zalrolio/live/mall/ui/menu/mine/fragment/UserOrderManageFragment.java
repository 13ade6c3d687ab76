/*
 * Shows one tab of the user's order list, filtered by the "position" argument, and loads the first
 * page when the fragment starts and further pages when the user pulls up. onStart asks the
 * presenter for page 1, and the answer comes back in requestOrderList, which builds a fresh
 * adapter. Each load-more asks for currentPage, and the answer comes back in requestOrderListMore,
 * which passes the new rows to that adapter and advances the page. Both paths share currentPage,
 * adapter and the refresh layout's no-more-data flag, so load-more can only add rows after a
 * successful first page.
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
import com.zalrolio.live.mall.ui.menu.mine.adapter.UserOrderListAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.UserOrderManagePresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderManageView;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/*
 * 我的订单Fragment
 * */
public class UserOrderManageFragment extends BaseFragment<OrderManageView, UserOrderManagePresenter> implements OrderManageView {

    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingController loadingController;
    private UserOrderListAdapter adapter;

    /**
     * Page 1 is always fetched by onStart, so the next load-more asks for page 2. The value goes
     * back to 2 whenever a first page arrives with state 1 and rises by one after each successful
     * load-more, e.g. 2, then 3 after the next page lands.
     */
    private int currentPage = 2; //定义当前页码，默认为2


    /**
     * The tab index is stored under "position" and read back by both request paths. Only 0 to 3
     * match a case, so any other value makes no request at all.
     */
    public static UserOrderManageFragment newInstance(int position) {
        UserOrderManageFragment fragment = new UserOrderManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        orderRecycler.setHasFixedSize(true);
        // A null animator turns off the default item animations.
        orderRecycler.setItemAnimator(null);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));


        //初始化加载布局
        loadingController = new LoadingController.Builder(getActivity(), refreshLayout).build();
        // This loading view stays up until requestOrderList dismisses it, whatever state that
        // response carries.
        loadingController.showOtherLoading();

        //初始化刷新控件：关闭下拉刷新，开启上拉加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // While the layout is refreshing, its content does not take touches.
        refreshLayout.setDisableContentWhenRefresh(true);

        //上拉加载回调
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // With no arguments no request is sent.
                if (getArguments() != null) {

                    int position = getArguments().getInt("position");

                    // Tab 0 sends a null status and tabs 1 to 3 send "1", "2" and "3". These match
                    // the values onStart uses for page 1, so later pages keep the same filter.
                    switch (position) {
                        case 0:
                            getPresenter().requestMyOrderMore(BaseApplication.getApp().getSpUtils().getString("userId"),
                                    currentPage, null);
                            break;
                        case 1:
                            getPresenter().requestMyOrderMore(BaseApplication.getApp().getSpUtils().getString("userId"),
                                    currentPage, "1");
                            break;
                        case 2:
                            getPresenter().requestMyOrderMore(BaseApplication.getApp().getSpUtils().getString("userId"),
                                    currentPage, "2");
                            break;
                        case 3:
                            getPresenter().requestMyOrderMore(BaseApplication.getApp().getSpUtils().getString("userId"),
                                    currentPage, "3");
                            break;
                    }


                }

            }
        });

    }

    @Override
    public void onStart() {
        // onStart runs every time the fragment becomes visible again, so page 1 is asked for
        // afresh and the list is rebuilt each time.
        super.onStart();

        if (getArguments() != null) {
            int position = getArguments().getInt("position");

            switch (position) {
                case 0:
                    getPresenter().requestMyOrder(BaseApplication.getApp().getSpUtils().getString("userId"), 1, null);
                    break;
                case 1:
                    getPresenter().requestMyOrder(BaseApplication.getApp().getSpUtils().getString("userId"), 1, "1");
                    break;
                case 2:
                    getPresenter().requestMyOrder(BaseApplication.getApp().getSpUtils().getString("userId"), 1, "2");
                    break;
                case 3:
                    getPresenter().requestMyOrder(BaseApplication.getApp().getSpUtils().getString("userId"), 1, "3");
                    break;
            }


        }
    }

    @Override
    protected UserOrderManagePresenter createPresenter() {
        return new UserOrderManagePresenter();
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_tab_order_manage;
    }

    @Override
    public void requestOrderList(OrderManageEntity entity) {
        // Dismissed before the switch, so any response clears the loading view, including states 2
        // and 3, which change nothing else.
        loadingController.dismissLoading();
        switch (entity.getState()) {
            case 1:
                // A new adapter replaces the old one, so a first-page result always starts the
                // list over rather than adding to it.
                adapter = new UserOrderListAdapter(getActivity(), entity.getData().getObjectLists());
                orderRecycler.setAdapter(adapter);
                // Resetting both the page and the no-more-data flag lets load-more work again
                // after an earlier "no more data" or after pages were fetched before a restart.
                currentPage = 2;
                refreshLayout.setNoMoreData(false);
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                // State 4 shows the empty-list message.
                loadingController.showDefaultBlack("暂无订单数据～");
                break;

        }
    }

    @Override
    public void requestOrderListMore(OrderManageEntity entity) {
        // The footer is stopped before the state is checked, so it stops for every state,
        // including 3, which does nothing else.
        refreshLayout.finishLoadMore(true);
        switch (entity.getState()) {
            case 1:
                // With no adapter yet, the page number is not advanced, so the next pull-up asks
                // for the same page again.
                if (adapter != null) {
                    // The page rises only after a successful response, so a failed page is asked
                    // for again on the next pull-up.
                    currentPage++;
                    adapter.changeDataList(entity.getData().getObjectLists());
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                break;
            case 4:
                // Load-more stays off until requestOrderList gets state 1 and clears the flag.
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;

        }
    }
}
