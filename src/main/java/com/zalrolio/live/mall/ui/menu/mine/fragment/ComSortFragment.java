/*
 * Fragment that lists live rooms for one category tab, where the "position" argument is passed
 * straight through as the category number to HomeSearchPresenter. initView sends the first request
 * for page 1. Pull-to-refresh asks for page 1 again, and load-more asks for currentPage. The
 * presenter answers through the HomeSearchView callbacks: requestHomeSearch replaces the adapter,
 * and requestHomeSearchMore appends rows. Tapping a row opens LivePlayActivity for that room.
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
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.home.adapter.SearchListAdapter;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeSearchEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.LiveListEntity;
import com.zalrolio.live.mall.ui.menu.home.presenter.HomeSearchPresenter;
import com.zalrolio.live.mall.ui.menu.home.view.HomeSearchView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ComSortFragment extends BaseFragment<HomeSearchView, HomeSearchPresenter> implements HomeSearchView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page for load-more. Refresh sets it back to 2 because refresh always asks for page 1,
     * and each successful load-more adds one.
     */
    private int currentPage = 2;
    private LoadingController loadingController;
    private SearchListAdapter listAdapter;

    public static ComSortFragment newInstance(int position) {
        ComSortFragment comSortFragment = new ComSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        comSortFragment.setArguments(bundle);
        return comSortFragment;
    }

    @Override
    protected void initView(View v) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        // currentPage is reset as soon as the request is sent, before any response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().requestHomeSearch(1, getArguments().getInt("position"), BaseApplication.getApp().getSpUtils().getString("userId"));
                currentPage = 2;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().requestHomeSearchMore(currentPage, getArguments().getInt("position"), BaseApplication.getApp().getSpUtils().getString("userId"));
            }
        });

        mRecycler.setItemAnimator(null);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        String userId = BaseApplication.getApp().getSpUtils().getString("userId");

        // Each case passes the same number it matched, so positions 0 to 4 send their own
        // category. Any other value sends no first request here, although refresh and load-more
        // still pass it through.
        switch (getArguments().getInt("position")) {
            case 0:
                getPresenter().requestHomeSearch(1, 0, userId);
                break;
            case 1:
                getPresenter().requestHomeSearch(1, 1, userId);
                break;
            case 2:
                getPresenter().requestHomeSearch(1, 2, userId);
                break;
            case 3:
                getPresenter().requestHomeSearch(1, 3, userId);
                break;
            case 4:
                getPresenter().requestHomeSearch(1, 4, userId);
                break;
        }

        // Loading state overlays refreshLayout until requestHomeSearch dismisses it.
        loadingController = new LoadingController.Builder(getActivity(), refreshLayout).build();
        loadingController.showOtherLoading();
    }

    /**
     * Adds nothing beyond the base class behaviour; the first load happens in initView instead.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_com_sort;
    }

    @Override
    public void requestHomeSearch(HomeSearchEntity homeSearchEntity) {
        // The no-more-data flag is cleared, the loading view dismissed and the refresh ended
        // before the state is read, so each of these happens whatever the result.
        refreshLayout.setNoMoreData(false);
        loadingController.dismissLoading();
        refreshLayout.finishRefresh(true);
        switch (homeSearchEntity.getState()) {
            case 1:
                // If the list is null, the current rows stay as they are. States other than 1, 2
                // and 3 do nothing.
                if (homeSearchEntity.getData().getObjectLists() != null) {
                    mRecycler.setHasFixedSize(true);
                    mRecycler.setItemAnimator(null);
                    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // A new adapter replaces the old one, so any rows appended by load-more are
                    // dropped. This matches currentPage being reset to 2 on refresh.
                    listAdapter = new SearchListAdapter(getActivity(), homeSearchEntity.getData().getObjectLists());
                    mRecycler.setAdapter(listAdapter);
                    // The listener captures this response's entity, so each tap reads from the
                    // list delivered with this page 1. The cast assumes every element is a
                    // LiveListEntity.
                    listAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // ClickUtils.isFastDoubleClick ignores quick repeat taps, so two taps
                            // do not open two live screens.
                            if (!ClickUtils.isFastDoubleClick()) {
                                Bundle bundle = new Bundle();
                                // The index passed on is one-based: tapping the first row
                                // (position 0) stores 1.
                                bundle.putInt("position", position + 1);
                                bundle.putInt("type", 2);
                                bundle.putString("liveNum", ((LiveListEntity) homeSearchEntity.getData().getObjectLists().get(position)).getLiveNum());
                                startActivity(LivePlayActivity.class, bundle);
                            }

                        }
                    });
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                loadingController.showDefaultBlack("暂无相关直播～");
                break;
        }
    }

    @Override
    public void requestHomeSearchMore(HomeSearchEntity homeSearchEntity) {
        // The footer is finished before the state check so its animation stops on every outcome.
        refreshLayout.finishLoadMore(true);
        switch (homeSearchEntity.getState()) {
            case 1:
                // With no adapter from a first page, the rows are dropped and currentPage is not
                // advanced.
                if (listAdapter == null) {
                    break;
                }
                // The page goes up only after success, so a failed load-more asks for the same
                // page again. For example, page 2 arrives, currentPage becomes 3, and the next
                // load-more asks for page 3.
                currentPage++;
                listAdapter.changeDataList(homeSearchEntity.getData().getObjectLists());
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                break;
            case 4:
                // State 4 stops further load-more until the next requestHomeSearch clears the
                // flag.
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }
}
