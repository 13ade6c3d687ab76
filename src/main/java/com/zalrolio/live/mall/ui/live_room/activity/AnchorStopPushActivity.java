/*
 * Shows a broadcaster's end-of-stream summary. On setup it pads the content below the status bar
 * and requests stop-live statistics for the "userId" held in the app's shared-preferences utility.
 * When the response state is 1, it fills the viewer, follower, order and sales views. Clicks
 * either close the screen or open the wallet or order-management screens.
 */
package com.zalrolio.live.mall.ui.live_room.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.live_room.bean.StopLiveInfoEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.WalletActivity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class AnchorStopPushActivity extends BaseActivity {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.live_persons)
    TextView livePersons;
    @BindView(R.id.live_attention)
    TextView liveAttention;
    @BindView(R.id.live_money)
    TextView liveMoney;
    @BindView(R.id.live_order)
    TextView liveOrder;
    @BindView(R.id.again_push)
    TextView againPush;

    @Override
    protected int layoutId() {
        return R.layout.at_anchor_stop_push;
    }

    @Override
    protected void initView() {
        // Top padding equals the status bar height, so the bound layout starts below the status
        // bar instead of under it.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);

        ScreenUtils.setLightStatusBar(AnchorStopPushActivity.this, false);

        // The request goes straight through RetrofitProvider rather than a presenter, which is why
        // createPresenter returns null; RxSchedulers.setThread sets the threads that the observer
        // callbacks below run on.
        RetrofitProvider.getInstance().API().requestStopLiveInfo(BaseApplication.getApp().getSpUtils().getString("userId"))
                .compose(RxSchedulers.setThread()).subscribe(new BaseObserver<StopLiveInfoEntity>() {
            @Override
            protected void onSuccess(StopLiveInfoEntity entity) {
                // The response state picks the outcome: 1 fills the statistics, while 2, 3 and 4
                // each show a fixed toast. Any other value matches no case and leaves the views as
                // the layout set them.
                switch (entity.getState()) {
                    case 1:
                        // The counts are turned into strings first; if they are ints, passing them
                        // to setText directly would pick the overload that treats an int as a
                        // resource id.
                        livePersons.setText(String.valueOf(entity.getData().getWatchNum()));
                        liveAttention.setText(String.valueOf(entity.getData().getAttenNum()));
                        liveOrder.setText(String.valueOf(entity.getData().getOrderNum()));
                        // The sales amount is shown with a yuan sign in front, e.g. a saleAmount
                        // of 12.5 displays as "￥12.5".
                        liveMoney.setText("￥" + entity.getData().getSaleAmount());
                        break;
                    case 2:
                        T.show("服务器异常");
                        break;
                    case 3:
                        T.show("参数为空");
                        break;
                    case 4:
                        T.show("系统繁忙");
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) {

            }

            @Override
            protected void onRequestEnd() {

            }

            @Override
            protected void onRequestStart() {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * again_push, close_live and back all just finish this screen. The two layout clicks open
     * other screens with a null bundle, but only when ClickUtils does not report a fast repeated
     * tap.
     */
    @OnClick({R.id.again_push, R.id.close_live, R.id.back, R.id.anchor_money_layout, R.id.anchor_order_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again_push:
                finish();
                break;
            case R.id.close_live:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.anchor_money_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(WalletActivity.class, null);
                }
                break;
            case R.id.anchor_order_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(AnchorOrderManage.class, null);
                }
                break;
        }
    }
}
