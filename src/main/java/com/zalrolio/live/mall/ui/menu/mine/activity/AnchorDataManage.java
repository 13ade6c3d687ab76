/*
 * Shows the anchor's sales figures: total sales count plus today's and this month's amounts and
 * order counts. initView sets up the toolbar, asks AnchorDataPresenter for the figures using the
 * stored user id, and covers the content area with a loading view. The presenter answers through
 * requestAnchorDataInfo, which removes the loading view and fills the text views when the state is
 * 1, or shows a toast for the known error states.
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
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.menu.mine.bean.AnchorDataEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.AnchorDataPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.AnchorDataView;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * 主播端 信息页面
 */
public class AnchorDataManage extends BaseActivity<AnchorDataView, AnchorDataPresenter> implements AnchorDataView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.totalNum)
    TextView totalNum;
    @BindView(R.id.todayMoney)
    TextView todayMoney;
    @BindView(R.id.todayNum)
    TextView todayNum;
    @BindView(R.id.monthMoney)
    TextView monthMoney;
    @BindView(R.id.monthNum)
    TextView monthNum;
    /**
     * Covers the content container until the presenter responds.
     */
    private LoadingController loadingController;


    @Override
    public void requestAnchorDataInfo(AnchorDataEntity anchorDataEntity) {
        // The loading view is removed for every response, so the error states leave the text views
        // at their layout defaults.
        loadingController.dismissLoading();
        switch (anchorDataEntity.getState()){
            case 1:
                // Concatenating with an empty string turns the number into text, so 12 is shown as
                // "12".
                totalNum.setText(""+anchorDataEntity.getData().getAllSale());
                // Money values get a yen prefix, so an amount of 35.5 is shown as "￥35.5".
                todayMoney.setText("￥"+anchorDataEntity.getData().getTodayAmount());
                //今日交易量
                todayNum.setText(""+anchorDataEntity.getData().getTotaySale());
                //月收入
                monthMoney.setText("￥"+anchorDataEntity.getData().getMonthAmount());
                //月订单
                monthNum.setText(""+anchorDataEntity.getData().getMonthSale());
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                // Empty data only shows a toast, and the figures are not reset.
                T.show("数据为空");
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.at_anchor_data_manage;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height moves the toolbar below the status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);

        //网络请求
        getPresenter().requestAnchorDataInfo(BaseApplication.getApp().getSpUtils().getString("userId"));



        // The loading controller wraps the content container, so the whole figure area is hidden
        // while loading.
        loadingController = new LoadingController.Builder(mContext, content).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected AnchorDataPresenter createPresenter() {
        return new AnchorDataPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the page; every item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
