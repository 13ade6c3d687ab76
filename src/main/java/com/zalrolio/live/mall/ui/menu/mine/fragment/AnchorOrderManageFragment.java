/*
 * Fragment that shows one tab of an anchor's paginated order list, with the order-status filter
 * chosen by the "position" argument. onStart loads page 1 through OrderManagePresenter, and the
 * footer's load-more asks for currentPage. The presenter answers through the OrderManageView
 * callbacks. requestOrderList swaps in a new adapter and resets paging. requestOrderListMore
 * appends rows and advances the page only on success. The loading overlay is created in initView
 * and dismissed by the first-page callback, so initView must run before any response arrives.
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
import com.zalrolio.live.mall.ui.menu.mine.adapter.AnchorOrderListAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.OrderManagePresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderManageView;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * order (订单管理)
 */
public class AnchorOrderManageFragment extends BaseFragment<OrderManageView, OrderManagePresenter> implements OrderManageView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;

    private AnchorOrderListAdapter adapter;
    /**
     * Next page to ask for on load-more. It starts at 2 because page 1 always comes from onStart.
     * It goes up by one only after a successful load-more and is set back to 2 whenever a first
     * page succeeds.
     */
    private int currentPage = 2;
    private LoadingController loadingController;

    /**
     * Position maps to the status argument sent with every request: 0 sends null (no status
     * filter) and 1, 2, 3 send "1", "2", "3". Any other value matches no switch case, so no
     * request is sent for it.
     */
    public static AnchorOrderManageFragment newInstance(int position) {
        AnchorOrderManageFragment orderManageFragment = new AnchorOrderManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        orderManageFragment.setArguments(bundle);
        return orderManageFragment;
    }

    @Override
    protected void initView(View v) {
        // Pull-to-refresh is off and only load-more is on; fresh data comes from onStart calling
        // requestOrderList again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the arguments are missing, no request is sent and the load-more footer is not
                // finished here.
                if (getArguments() != null) {
                    int position = getArguments().getInt("position");
                    switch (position) {
                        case 0:
                            getPresenter().requestOrderListMore(BaseApplication.getApp().getSpUtils().getString("userId"), currentPage, null);
                            break;
                        case 1:
                            getPresenter().requestOrderListMore(BaseApplication.getApp().getSpUtils().getString("userId"), currentPage, "1");
                            break;
                        case 2:
                            getPresenter().requestOrderListMore(BaseApplication.getApp().getSpUtils().getString("userId"), currentPage, "2");
                            break;
                        case 3:
                            getPresenter().requestOrderListMore(BaseApplication.getApp().getSpUtils().getString("userId"), currentPage, "3");
                            break;
                    }
                }

            }
        });
        orderRecycler.setItemAnimator(null);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The controller wraps refreshLayout and shows its loading state until requestOrderList
        // dismisses it.
        loadingController = new LoadingController.Builder(getActivity(), refreshLayout).build();
        loadingController.showOtherLoading();

    }

    @Override
    protected int layoutId() {
        return R.layout.fr_tab_order_manage;
    }

    /**
     * Runs on every start, so coming back to this tab reloads page 1 and replaces the list via
     * requestOrderList.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getArguments() != null) {
            int position = getArguments().getInt("position");
            switch (position) {
                case 0:
                    getPresenter().requestOrderList(BaseApplication.getApp().getSpUtils().getString("userId"), 1, null);
                    break;
                case 1:
                    getPresenter().requestOrderList(BaseApplication.getApp().getSpUtils().getString("userId"), 1, "1");
                    break;
                case 2:
                    getPresenter().requestOrderList(BaseApplication.getApp().getSpUtils().getString("userId"), 1, "2");
                    break;
                case 3:
                    getPresenter().requestOrderList(BaseApplication.getApp().getSpUtils().getString("userId"), 1, "3");
                    break;
            }
        }
    }

    @Override
    protected OrderManagePresenter createPresenter() {
        return new OrderManagePresenter();
    }

    @Override
    public void requestOrderList(OrderManageEntity orderManageEntity) {
        // Dismissed before the state check, so the loading view is cleared whatever the result.
        loadingController.dismissLoading();
        switch (orderManageEntity.getState()) {
            case 1:
                // State 1 builds a new adapter from this response rather than updating the old
                // one, so rows from earlier pages are dropped. States 2 and 3 leave the current
                // content as it is.
                adapter = new AnchorOrderListAdapter(getActivity(), orderManageEntity.getData().getObjectLists());
                orderRecycler.setAdapter(adapter);
                this.currentPage = 2;
                // Clears any no-more-data flag left by an earlier load-more that ran out, so the
                // footer can load again.
                refreshLayout.setNoMoreData(false);
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                loadingController.showDefaultBlack("暂无订单信息～");
                break;
        }
    }

    @Override
    public void requestOrderListMore(OrderManageEntity orderManageEntity) {
        // The footer animation is finished first, so it stops whatever the response state.
        refreshLayout.finishLoadMore(true);
        switch (orderManageEntity.getState()) {
            case 1:
                if (adapter != null) {
                    // The page number goes up only after a successful response, so a failed
                    // load-more asks for the same page next time. For example, page 2 succeeds,
                    // currentPage becomes 3, and the next swipe asks for page 3. If no adapter
                    // exists yet, the rows are dropped and the page does not advance.
                    currentPage++;
                    adapter.changeDataList(orderManageEntity.getData().getObjectLists());
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                break;
            case 4:
                // State 4 marks the end of the list. Load-more stays disabled until a successful
                // first page calls setNoMoreData(false).
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }
}
