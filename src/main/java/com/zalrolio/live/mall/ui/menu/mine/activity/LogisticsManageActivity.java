/*
 * Lists the user's logistics records page by page. initView requests page 1 for the "userId"
 * stored in shared preferences and shows a loading overlay over the refresh layout.
 * requestComLogisticsList then either installs an adapter or shows an empty message. Pulling up
 * requests currentPage, and requestComLogisticsListMore advances the page on success, passes rows
 * to the adapter, toasts a server error or marks the end of data. Pull-down refresh is turned off,
 * so load-more is the only way to fetch again.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.menu.mine.adapter.LogisticsManageAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComLogisticsEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.LogisticsManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.LogisticsManagePresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.LogisticsManageView;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class LogisticsManageActivity extends BaseActivity<LogisticsManageView,LogisticsManagePresenter> implements LogisticsManageView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingController loadingController;
    /**
     * Null until a list response with state 1 arrives; the load-more path checks it to decide
     * between creating the adapter and feeding rows to it.
     */
    private LogisticsManageAdapter adapter;

    /**
     * The next page for load-more to fetch. It starts at 2 because initView already requests page
     * 1. For example, a good first load followed by two good load-mores requests pages 2 and 3 and
     * leaves the value at 4.
     */
    private int currentPage = 2;

    @Override
    protected int layoutId() {
        return R.layout.at_logistics_manage;
    }

    @Override
    protected LogisticsManagePresenter createPresenter() {
        return new LogisticsManagePresenter();
    }

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // Touches on the content are blocked while a refresh runs.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The user id is read from preferences on each load-more, not cached.
                getPresenter().requestLogisticsListMore(BaseApplication.getApp().getSpUtils().getString("userId"), currentPage);
            }
        });
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        getPresenter().requestLogisticsList(BaseApplication.getApp().getSpUtils().getString("userId"), 1);
        // The overlay covers the refresh layout until the first response dismisses it.
        loadingController = new LoadingController.Builder(mContext, refreshLayout).build();
        loadingController.showOtherLoading();
    }

    @Override
    public void requestComLogisticsList(LogisticsManageEntity logisticsManageEntity) {
        loadingController.dismissLoading();
        // If the first load returns anything but state 1, the next load-more asks for page 1 again
        // instead of 2.
        if (logisticsManageEntity.getState() != 1) {
            currentPage = 1;
        }
        switch (logisticsManageEntity.getState()) {
            case 1:
                adapter = new LogisticsManageAdapter(mContext, logisticsManageEntity.getData().getObjectLists());
                mRecycler.setAdapter(adapter);
                break;
            case 4:
                // State 4 from the first load replaces the list with an empty-state message.
                loadingController.showDefaultWhite("暂无物流信息～");
                break;
        }
    }

    @Override
    public void requestComLogisticsListMore(LogisticsManageEntity logisticsManageEntity) {
        // The footer is stopped before the state check, so it stops spinning whatever state comes
        // back.
        refreshLayout.finishLoadMore(true);
        switch (logisticsManageEntity.getState()) {
            case 1:
                // The page advances only on success, so a failed or empty load-more retries the
                // same page next time.
                currentPage++;
                // The adapter is missing when the first load failed; that case was reset to page
                // 1, so this response becomes the first shown page and also clears the overlay.
                if (adapter == null) {
                    loadingController.dismissLoading();
                    adapter = new LogisticsManageAdapter(mContext, logisticsManageEntity.getData().getObjectLists());
                    mRecycler.setAdapter(adapter);
                } else {
                    // Rows from this page are passed to the existing adapter through
                    // changeDataList.
                    adapter.changeDataList(logisticsManageEntity.getData().getObjectLists());
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 4:
                // State 4 marks the list as having no more data, so the footer stops offering
                // further loads.
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }

    @Override
    public void requestComLogisticsDetails(ComLogisticsEntity comLogisticsEntity) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen and still reaches the superclass handler.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
