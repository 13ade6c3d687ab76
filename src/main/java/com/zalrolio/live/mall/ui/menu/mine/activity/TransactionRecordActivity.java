/*
 * Shows the transaction records for the user stored under "userId" in a vertical list. initView
 * sets up the toolbar and the list, asks TransactionRecordPresenter for records with that id and
 * the value 1, and covers the list with a loading view. requestTransactionRecord removes the
 * loading view. It then either installs an adapter over the returned data or shows a toast for
 * states 2, 3 or 4.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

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
import com.zalrolio.live.mall.ui.menu.mine.adapter.TransactionRecordAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.TransactionRecordEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.TransactionRecordPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.TransactionRecordView;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class TransactionRecordActivity extends BaseActivity<TransactionRecordView, TransactionRecordPresenter> implements TransactionRecordView {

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
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // A new adapter is set once per response, so item animations are turned off and the list
        // size is treated as fixed.
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The request is sent before the loading controller is built. The response handler needs
        // loadingController to be set by the time it runs.
        getPresenter().requestTransactionRecord(BaseApplication.getApp().getSpUtils().getString("userId"), 1);
        loadingController = new LoadingController.Builder(mContext, mRecycler).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected TransactionRecordPresenter createPresenter() {
        return new TransactionRecordPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestTransactionRecord(TransactionRecordEntity transactionRecordEntity) {
        // The loading view is removed for every state. States not listed below leave the list
        // empty with no message.
        loadingController.dismissLoading();
        switch (transactionRecordEntity.getState()) {
            case 1:
                // For state 1, a fresh adapter over the returned list replaces any earlier one.
                TransactionRecordAdapter transactionRecordAdapter = new TransactionRecordAdapter(mContext, transactionRecordEntity.getData());
                mRecycler.setAdapter(transactionRecordAdapter);
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                T.show("数据为空");
                break;
        }
    }
}
