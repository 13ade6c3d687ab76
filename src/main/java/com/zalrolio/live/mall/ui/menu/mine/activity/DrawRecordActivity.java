/*
 * Lists records for the user id stored under the key "userId". initView asks DrawRecordPresenter
 * for the data and covers the RecyclerView with a loading view. The presenter answers through the
 * requestDrawRecord callback, which removes the loading view. When the response state is 1, that
 * callback fills the list with a DrawRecordAdapter. Tapping a row opens CashDetailsActivity with
 * that row's RecordId in a Bundle.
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

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.adapter.DrawRecordAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.DrawRecordEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.DrawRecordPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.DrawRecordView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;

public class DrawRecordActivity extends BaseActivity<DrawRecordView, DrawRecordPresenter> implements DrawRecordView {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private LoadingController loadingController;

    @Override
    protected int layoutId() {
        return R.layout.at_transaction_record;
    }

    @Override
    protected void initView() {
        // Pads the top strip by the status bar height so that the toolbar content starts below the
        // status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The back arrow replaces the title; tapping it arrives as android.R.id.home in
        // onOptionsItemSelected, which closes the screen.
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The user id is read from the app's stored values; the answer comes back through
        // requestDrawRecord below.
        getPresenter().requestDrawRecord(BaseApplication.getApp().getSpUtils().getString("userId"),1);

        loadingController = new LoadingController.Builder(mContext, mRecycler)
                .build();
        // The loading view stays over the list until requestDrawRecord dismisses it.
        loadingController.showOtherLoading();
    }

    @Override
    protected DrawRecordPresenter createPresenter() {
        return new DrawRecordPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home closes the screen, and the event is still passed to the superclass afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestDrawRecord(DrawRecordEntity drawRecordEntity) {
        // Dismissal happens before the state check, so a state other than 1 leaves an empty list
        // with no loading view and no message.
        loadingController.dismissLoading();
        if (drawRecordEntity.getState()==1){
            DrawRecordAdapter drawRecordAdapter = new DrawRecordAdapter(mContext, drawRecordEntity.getData().getObjectLists());
            mRecycler.setAdapter(drawRecordAdapter);
            drawRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // A row opens only when ClickUtils.isFastDoubleClick returns false.
                    if (!ClickUtils.isFastDoubleClick()){
                        Bundle bundle=new Bundle();
                        // The position indexes the same list that was handed to the adapter, so
                        // the RecordId belongs to the tapped row.
                        bundle.putString("RecordId",drawRecordEntity.getData().getObjectLists().get(position).getRecordId());
                        startActivity(CashDetailsActivity.class,bundle);
                    }
                }
            });
        }

    }
}
