/*
 * Shows one order's logistics details. initView reads the "orderId" extra, asks
 * LogisticsManagePresenter for the details and shows a loading overlay over the list. The
 * presenter answers through requestComLogisticsDetails, which hides the overlay. When the response
 * state is 1, that method fills in the product image and name, the delivery status, the courier,
 * the tracking number, the address and the message list. The two list callbacks required by
 * LogisticsManageView do nothing here. The details button forwards the same orderId to
 * AnchorOrderDetailsActivity.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.menu.mine.adapter.LogisticsDetailsAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComLogisticsEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.LogisticsManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.LogisticsManagePresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.LogisticsManageView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;

/*
* 物流详情页面
* */
public class LogisticsDetailsActivity extends BaseActivity<LogisticsManageView,LogisticsManagePresenter> implements LogisticsManageView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.comImg)
    ImageView comImg;
    @BindView(R.id.logisticsState)
    TextView logisticsState;
    @BindView(R.id.expressCompany)
    TextView expressCompany;
    @BindView(R.id.expressCode)
    TextView expressCode;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.receiptAddress)
    TextView receiptAddress;

    /**
     * Built in initView; requestComLogisticsDetails dismisses the overlay through it.
     */
    private LoadingController loadingController;

    @Override
    protected int layoutId() {
        return R.layout.at_logistics_details;
    }

    @Override
    protected LogisticsManagePresenter createPresenter() {
        return new LogisticsManagePresenter();
    }

    /**
     * Set from the launching intent and reused by the click handler to open the order details.
     */
    private String orderId;

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Rows appear without animation, and the list's size is treated as fixed.
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The intent's extras must carry "orderId"; the same value is sent to the presenter and
        // later passed on by the click handler.
        if (getIntent() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            getPresenter().requestLogisticsInfo(orderId);
            loadingController = new LoadingController.Builder(mContext, mRecycler).build();
            // The presenter request goes out before this controller exists, so the details
            // callback must arrive after initView returns or loadingController is still null.
            loadingController.showOtherLoading();
        }
    }

    @Override
    public void requestComLogisticsList(LogisticsManageEntity logisticsManageEntity) {

    }

    @Override
    public void requestComLogisticsListMore(LogisticsManageEntity logisticsManageEntity) {

    }

    @Override
    public void requestComLogisticsDetails(ComLogisticsEntity comLogisticsEntity) {
        // The overlay is dismissed before the state check, so a response with a state other than 1
        // hides the spinner and leaves the fields unfilled.
        loadingController.dismissLoading();
        if (comLogisticsEntity.getState() == 1) {
            RequestOptions options = new RequestOptions();
            // The blank image shows until Glide finishes loading the product picture, and it stays
            // if the load fails.
            options.placeholder(R.mipmap.blank_image);
            Glide.with(mContext)
                    .load(comLogisticsEntity.getData().getImg())
                    .apply(options)
                    .into(comImg);
            // Displays the name followed by the show id in parentheses, e.g. name "Tea" with show
            // id "A12" gives "Tea(A12)".
            comName.setText(comLogisticsEntity.getData().getName() + "(" + comLogisticsEntity.getData().getShowId() + ")");
            // The status arrives as a string and is parsed, so a non-numeric value throws
            // NumberFormatException. Codes 0 to 8 map to labels from in transit through no
            // logistics info; any other number leaves the text as it was.
            switch (Integer.parseInt(comLogisticsEntity.getData().getExState())) {
                case 0:
                    logisticsState.setText("在途中");
                    break;
                case 1:
                    logisticsState.setText("已揽收");
                    break;
                case 2:
                    logisticsState.setText("疑难");
                    break;
                case 3:
                    logisticsState.setText("已签收");
                    break;
                case 4:
                    logisticsState.setText("退签");
                    break;
                case 5:
                    logisticsState.setText("同城派送中");
                    break;
                case 6:
                    logisticsState.setText("退回");
                    break;
                case 7:
                    logisticsState.setText("转单");
                    break;
                case 8:
                    logisticsState.setText("暂无物流信息");
                    break;
            }
            expressCompany.setText(comLogisticsEntity.getData().getLogistics());
            expressCode.setText(comLogisticsEntity.getData().getExpressNum());
            // The address is shown after a bracketed receiving-address label.
            receiptAddress.setText("[收货地址]" + comLogisticsEntity.getData().getConAdress());
            // Each response creates a fresh adapter over the data's message list, replacing any
            // earlier one.
            LogisticsDetailsAdapter adapter = new LogisticsDetailsAdapter(mContext, comLogisticsEntity.getData().getMessages());
            mRecycler.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the screen and still lets the superclass handle the item.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.lookComDetails)
    public void onViewClicked() {
        // The fast-click guard keeps one tap from opening the order details twice.
        if (!ClickUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            startActivity(AnchorOrderDetailsActivity.class, bundle);
        }
    }

}
