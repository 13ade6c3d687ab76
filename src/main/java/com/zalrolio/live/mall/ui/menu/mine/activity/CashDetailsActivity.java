/*
 * Shows the details of one cash withdrawal record. initView reads the "RecordId" extra, asks the
 * presenter for that record and shows a loading state over the content. requestCashDetails clears
 * the loading state, then either fills in the amount, actual amount, fee, card and time fields or
 * shows a toast for the error state.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.menu.mine.bean.CashDetailsEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.CashDetailsPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.CashDetailsView;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class CashDetailsActivity extends BaseActivity<CashDetailsView, CashDetailsPresenter> implements CashDetailsView {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.cashMoney)
    TextView cashMoney;
    @BindView(R.id.actualMoney)
    TextView actualMoney;
    @BindView(R.id.serverMoney)
    TextView serverMoney;
    @BindView(R.id.bankCardInfo)
    TextView bankCardInfo;
    @BindView(R.id.cashTime)
    TextView cashTime;
    @BindView(R.id.cashState)
    TextView cashState;
    @BindView(R.id.content)
    LinearLayout content;
    private LoadingController loadingController;

    @Override
    protected void initView() {
        // Pads the top spacer by the status bar height so the toolbar sits below the status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(CashDetailsActivity.this, true);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        //给左上角图标的左边加上一个返回的图标
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        //使左上角图标(#号键)是否显示
        actionBar.setDisplayHomeAsUpEnabled(true);
        //使标题不显示
        actionBar.setDisplayShowTitleEnabled(false);

        // The record id comes only from the launching intent's "RecordId" extra.
        getPresenter().requestCashDetails(getIntent().getStringExtra("RecordId"));

        loadingController = new LoadingController.Builder(mContext,content).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected CashDetailsPresenter createPresenter() {
        return new CashDetailsPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected int layoutId() {
        return R.layout.at_cash_details;
    }

    @Override
    public void requestCashDetails(CashDetailsEntity cashDetailsEntity) {
        loadingController.dismissLoading();
        // State 1 fills the fields, 2 means a server error, 3 an empty parameter, and 4 no data.
        // In the error cases, and for any other state, the text views keep their layout text.
        switch (cashDetailsEntity.getState()) {
            case 1:
                // Each amount is shown as the ￥ sign followed by the value's string form, with no
                // formatting of its own.
                cashMoney.setText("￥" + cashDetailsEntity.getData().getMoney());
                actualMoney.setText("￥" + cashDetailsEntity.getData().getRealMoney());
                serverMoney.setText("￥" + cashDetailsEntity.getData().getServeMoney());
                // The pay state is followed by the pay number in brackets, so "Bank" and "6222"
                // show as "Bank(6222)".
                bankCardInfo.setText(cashDetailsEntity.getData().getPayState() + "(" + cashDetailsEntity.getData().getPayNumber() + ")");
                cashTime.setText(cashDetailsEntity.getData().getTime());
                // The status text is a fixed success message and is not taken from the response.
                cashState.setText("提现成功");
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
