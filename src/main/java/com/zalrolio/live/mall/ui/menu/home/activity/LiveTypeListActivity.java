/*
 * Shows a paged list of live streams for one category, with pull-to-refresh and load-more. The
 * category title and a position int come from the launching intent; position goes with the stored
 * userId to HomeSearchPresenter for the first page and for later pages. The presenter answers
 * through requestHomeSearch, which builds a new adapter from page 1, and requestHomeSearchMore,
 * which passes a further page to the adapter and advances currentPage. Tapping an item opens
 * LivePlayActivity with that stream's number.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.home.adapter.SearchListAdapter;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeSearchEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.LiveListEntity;
import com.zalrolio.live.mall.ui.menu.home.presenter.HomeSearchPresenter;
import com.zalrolio.live.mall.ui.menu.home.view.HomeSearchView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveTypeListActivity extends BaseActivity<HomeSearchView, HomeSearchPresenter> implements HomeSearchView {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.live_type_title)
    TextView liveTypeTitle;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to ask for on load-more; page 1 comes from the initial or refresh request, so it
     * starts at 2, rises only after a load-more reply with state 1, and is set back to 2 on each
     * refresh.
     */
    private int currentPage = 2;
    private SearchListAdapter listAdapter;
    private LoadingController loadingController;


    @Override
    protected HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected int layoutId() {
        return R.layout.at_live_type_list;
    }

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, false);

        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow_left_w);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // A missing liveType extra leaves the title empty.
        liveTypeTitle.setText(getIntent().getStringExtra("liveType"));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content touches are blocked during a refresh so the list is not scrolled or tapped while
        // its adapter is being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1 and resets currentPage to 2 at once, before the
                // reply arrives; a missing position extra sends -1.
                getPresenter().requestHomeSearch(1, getIntent().getIntExtra("position", -1), BaseApplication.getApp().getSpUtils().getString("userId"));
                currentPage = 2;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reads currentPage without changing it; the counter moves only on a successful
                // reply in requestHomeSearchMore, so a failed load-more asks for the same page
                // again.
                getPresenter().requestHomeSearchMore(currentPage, getIntent().getIntExtra("position", -1), BaseApplication.getApp().getSpUtils().getString("userId"));
            }
        });

        mRecycler.setItemAnimator(null);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        String userId = BaseApplication.getApp().getSpUtils().getString("userId");
        // Initial load of page 1; the loading view shown over refreshLayout is dismissed in
        // requestHomeSearch.
        getPresenter().requestHomeSearch(1, getIntent().getIntExtra("position", -1), userId);
        loadingController = new LoadingController.Builder(mContext, refreshLayout).build();
        loadingController.showOtherLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestHomeSearch(final HomeSearchEntity homeSearchEntity) {
        // A first-page reply clears any earlier no-more-data state so load-more works again.
        refreshLayout.setNoMoreData(false);
        loadingController.dismissLoading();
        refreshLayout.finishRefresh(true);

        // State 1 builds the list, 2 and 3 show a toast, 4 shows an empty message; any other value
        // only stops the loading and refresh indicators.
        switch (homeSearchEntity.getState()) {
            case 1:
                // A null list leaves the previous adapter and its items in place.
                if (homeSearchEntity.getData().getObjectLists() != null) {
                    mRecycler.setHasFixedSize(true);
                    mRecycler.setItemAnimator(null);
                    mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    listAdapter = new SearchListAdapter(mContext, homeSearchEntity.getData().getObjectLists());
                    mRecycler.setAdapter(listAdapter);
                    listAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // Rapid repeat taps are ignored so one stream is not opened twice.
                            if (!ClickUtils.isFastDoubleClick()) {
                                Bundle bundle = new Bundle();
                                // Sends a one-based position: tapping the first row, index 0,
                                // sends 1.
                                bundle.putInt("position", position + 1);
                                bundle.putInt("type", 2);
                                // Reads the item from the list of the reply that built this
                                // adapter, which the listener captured, and casts it to
                                // LiveListEntity.
                                bundle.putString("liveNum", ((LiveListEntity) homeSearchEntity.getData().getObjectLists().get(position)).getLiveNum());
                                startActivity(LivePlayActivity.class, bundle);
                            }
                        }
                    });
                }
                break;

            case 2:   // 服务器异常
                T.show("服务器异常");
                break;

            case 3:    // 参数为空
                T.show("参数为空");
                break;

            case 4:
                // An empty first page shows a placeholder message in place of the list.
                loadingController.showDefaultWhite("暂无相关直播～");
                break;
        }
    }

    @Override
    public void requestHomeSearchMore(HomeSearchEntity entity) {
        // The load-more indicator is stopped for every reply, whatever its state.
        refreshLayout.finishLoadMore(true);
        switch (entity.getState()) {
            case 1:
                // Without an adapter from a first page there is nothing to pass the data to, and
                // currentPage stays unchanged.
                if (listAdapter == null) {
                    break;
                }
                // Example: after the first page currentPage is 2; a successful load of page 2
                // makes it 3 for the next request.
                currentPage++;
                listAdapter.changeDataList(entity.getData().getObjectLists());
                break;

            case 2:   // 服务器异常
                T.show("服务器异常");
                break;

            case 4:     //没有更多数据
                // Load-more stays off from here until a first-page reply calls
                // setNoMoreData(false).
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }
}
