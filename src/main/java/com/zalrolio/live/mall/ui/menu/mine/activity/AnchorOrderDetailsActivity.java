/*
 * Shows one order to the selling anchor and lets them act on it. initView reads the "orderId"
 * extra, asks OrderDetailPresenter for the details and covers the content frame with a loading
 * view; the answer comes back through requestOrderDetail. When the response state is 1, that
 * callback fills the shop, goods, consignee and price views, and picks the status text and the two
 * bottom buttons from the order's state. Response state 2 closes the screen. The delete action of
 * a cancelled order opens a loading dialog that deleteOrder later dismisses, while the payment,
 * cancel and take-goods callbacks are empty here.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.OrderDetailPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderDetailView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * 订单详情
 */
public class AnchorOrderDetailsActivity extends BaseActivity<OrderDetailView, OrderDetailPresenter>
        implements OrderDetailView {

    /**
     * Padded at the top by the status bar height in initView so the toolbar sits below the status
     * bar.
     */
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.order_shop_name)
    TextView orderShopName;
    @BindView(R.id.payment_order_com_img)
    ImageView paymentOrderComImg;
    @BindView(R.id.payment_order_com_discounts)
    TextView paymentOrderComDiscounts;
    @BindView(R.id.payment_order_com_name)
    TextView paymentOrderComName;
    @BindView(R.id.payment_order_com_price)
    TextView paymentOrderComPrice;

    @BindView(R.id.comAllPrice)
    TextView comAllPrice;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.realPrice)
    TextView realPrice;
    @BindView(R.id.showId)
    TextView showId;
    @BindView(R.id.payMode)
    TextView payMode;
    @BindView(R.id.payTime)
    TextView payTime;
    /**
     * Shows the order's state image from its URL, with blank_image as the placeholder while Glide
     * loads it.
     */
    @BindView(R.id.imageState)
    ImageView imageState;
    //配送信息
    @BindView(R.id.payment_order_user_name)
    TextView paymentOrderUserName;
    @BindView(R.id.payment_order_user_phone)
    TextView paymentOrderUserPhone;
    @BindView(R.id.payment_order_user_address)
    TextView paymentOrderUserAddress;
    @BindView(R.id.payment_order_com_remarks)
    TextView paymentOrderComRemarks;
    // looked up manually in initView, not bound by ButterKnife
    TextView paymentOrderComLogistics;

    @BindView(R.id.orderDetailsState)
    TextView orderDetailsState;
    @BindView(R.id.orderDetailsTime)
    TextView orderDetailsTime;
    /**
     * Primary action button; requestOrderDetail replaces its label and click listener for each
     * handled order state.
     */
    @BindView(R.id.btn_payment_order_1)
    TextView btnPaymentOrder1;
    /**
     * Secondary button, hidden in states 0, 1, 2 and 16 and given a label and listener only in
     * state 3.
     */
    @BindView(R.id.btn_payment_order_2)
    TextView btnPaymentOrder2;

    @BindView(R.id.btn_payment_layout)
    RelativeLayout btnPaymentLayout;
    /**
     * Frame that LoadingController covers while the detail request is pending.
     */
    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Built in initView and dismissed at the start of every requestOrderDetail callback.
     */
    private LoadingController loadingController;
    /**
     * Assigned only when the cancelled-order delete button is tapped; deleteOrder dismisses it.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    protected int layoutId() {
        return R.layout.at_order_details;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the toolbar content clear of the bar
        // drawn over it.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);

        // Making the toolbar the action bar routes the back arrow to onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        paymentOrderComLogistics = findViewById(R.id.payment_order_com_logistics);
        //获取订单详情
        getPresenter().requestOrderDetail(getIntent().getStringExtra("orderId"));

        // Covers the content frame until requestOrderDetail dismisses it.
        loadingController = new LoadingController.Builder(mContext, content).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the back arrow set in initView; finish closes the screen and the call
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestOrderDetail(final OrderDetailEntity orderDetailEntity) {
        // Runs before the state check, so the loading view goes away for every response state,
        // including ones with no case.
        loadingController.dismissLoading();
        // Response state 1 carries usable data and 2 closes the screen; any other value only
        // removes the loading view.
        switch (orderDetailEntity.getState()) {
            case 1:
                // The placeholder is shown while the status image loads.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.blank_image);
                Glide.with(mContext).load(orderDetailEntity.getData().getStateImg())
                        .apply(options)
                        .into(imageState);


                //进入界面 判断订单状态
                switch (orderDetailEntity.getData().getOrderState()) {
                    //0 未支付
                    case 0:
                        // Unpaid: no time line, a single visible button, and that button's handler
                        // only calls T.show.
                        orderDetailsState.setText("等待买家支付");
                        orderDetailsTime.setVisibility(View.GONE);

                        btnPaymentOrder1.setText("查看详情");
                        btnPaymentOrder2.setVisibility(View.GONE);
                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                T.show("物流功能正在添加中");
                            }
                        });

                        break;

                    //1待发货
                    case 1:
                        // Awaiting shipment: the one button leads to the delivery screen.
                        orderDetailsState.setText("待发货");
                        orderDetailsTime.setText("买家已支付，请尽快发货");
                        //按钮设置(一个按钮)
                        btnPaymentOrder1.setText("发货");
                        btnPaymentOrder2.setVisibility(View.GONE);

                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // CommodityDelivery gets the same orderId, and this screen
                                // finishes, so returning does not land on the stale state.
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                startActivity(CommodityDelivery.class, bundle);
                                finish();
                            }
                        });
                        break;

                    //2待收货
                    case 2:
                        // Awaiting receipt: the time line shows fixed text and the one button
                        // opens logistics details.
                        orderDetailsState.setText("等待买家收货");
                        orderDetailsTime.setText("还剩6天买家自动确认收货");
                        btnPaymentOrder1.setText("查看物流");
                        btnPaymentOrder2.setVisibility(View.GONE);

                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps for which ClickUtils.isFastDoubleClick() returns true are
                                // skipped, so rapid taps do not stack several
                                // LogisticsDetailsActivity screens.
                                if (!ClickUtils.isFastDoubleClick()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                    startActivity(LogisticsDetailsActivity.class, bundle);

                                }
                            }
                        });

                        // Logistics text is shown and made clickable only when it is non-null and
                        // not "0"; otherwise the view keeps whatever it had and gets no listener.
                        if (orderDetailEntity.getData().getExContext() != null &&
                                !orderDetailEntity.getData().getExContext().equals("0")) {
                            paymentOrderComLogistics.setText(orderDetailEntity.getData().getExContext());
                            paymentOrderComLogistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                        startActivity(LogisticsDetailsActivity.class, bundle);

                                    }
                                }
                            });
                        }

                        break;

                    //3已完成
                    case 3:
                        // Completed: both buttons stay visible, and their handlers only call
                        // T.show.
                        orderDetailsState.setText("交易完成");
                        orderDetailsTime.setVisibility(View.GONE);
                        //按钮设置(两个按钮)
                        btnPaymentOrder1.setText("售后处理");
                        // State 3 is the only state that labels the second button and leaves it
                        // visible.
                        btnPaymentOrder2.setText("查看物流");

                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                T.show("暂无售后信息");
                            }
                        });
                        btnPaymentOrder2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                T.show("物流功能正在添加中");
                            }
                        });

                        // Same logistics rule as in state 2, opening the same detail screen for
                        // this orderId.
                        if (orderDetailEntity.getData().getExContext() != null &&
                                !orderDetailEntity.getData().getExContext().equals("0")) {
                            paymentOrderComLogistics.setText(orderDetailEntity.getData().getExContext());
                            paymentOrderComLogistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                        startActivity(LogisticsDetailsActivity.class, bundle);

                                    }
                                }
                            });
                        }

                        break;

                    // State 4 leaves the status text and buttons as the layout defines them, but
                    // the shared fields below are still filled.
                    case 4:

                        break;

                    //交易已取消
                    case 16:
                        // Cancelled: the single button deletes the order.
                        orderDetailsState.setText("交易已取消");
                        orderDetailsTime.setVisibility(View.GONE);

                        btnPaymentOrder1.setText("删除订单");
                        btnPaymentOrder2.setVisibility(View.GONE);

                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the delete, then shows a loading dialog that deleteOrder
                                // dismisses when the answer arrives.
                                getPresenter().deleteOrder(orderDetailEntity.getData().getOrderId());
                                loadingDialogFragment = new LoadingDialogFragment();
                                loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");

                            }
                        });

                        break;

                }

                // From here on, the views are filled for every order state, including those
                // without a case above.
                orderShopName.setText(orderDetailEntity.getData().getAnchorName());

                //商品详情
                Glide.with(mContext).load(orderDetailEntity
                        .getData().getImg())
                        .into(paymentOrderComImg);
                paymentOrderComDiscounts.setText(orderDetailEntity.getData().getPolicy());
                paymentOrderComName.setText(orderDetailEntity.getData().getName());
                // Unit price and quantity share one line; for example, price 9.9 and amount 2 give
                // "￥9.9  x2".
                paymentOrderComPrice.setText("￥" + orderDetailEntity.getData().getPrice() + "  x" + orderDetailEntity.getData().getAmount());
                paymentOrderComRemarks.setText(orderDetailEntity.getData().getComment());

                //订单详情
                paymentOrderUserName.setText(orderDetailEntity.getData().getConName());
                paymentOrderUserPhone.setText(orderDetailEntity.getData().getConPhone());
                paymentOrderUserAddress.setText(orderDetailEntity.getData().getConAdress());

                // Money values get the yuan sign in front and are concatenated exactly as the
                // getters return them, with no formatting or rounding.
                comAllPrice.setText("￥" + orderDetailEntity.getData().getComAllPrice());
                postage.setText("￥" + orderDetailEntity.getData().getPostage());

                totalPrice.setText("￥" + orderDetailEntity.getData().getTotalPrice());
                realPrice.setText("￥" + orderDetailEntity.getData().getRealPrice());

                // Order number, payment method and order time each get a fixed label before the
                // value.
                showId.setText("订单编号：" + orderDetailEntity.getData().getShowId());
                payMode.setText("支付方式：" + orderDetailEntity.getData().getPayMode());
                payTime.setText("下单时间：" + orderDetailEntity.getData().getPayTime());

                break;

            case 2:
                // Response state 2 ends the screen instead of showing partial data.
                T.show("服务器异常");
                finish();
        }
    }

    @Override
    public void deleteOrder(BaseEntity baseEntity) {
        // Closes the loading dialog opened by the delete button before looking at the result.
        loadingDialogFragment.dismiss();
        // Only state 1 closes the screen; any other state leaves the details shown with the dialog
        // gone.
        if (baseEntity.getState() == 1) {
            T.show("删除订单成功");
            finish();
        }
    }

    /**
     * The payment, cancel and receipt callbacks of OrderDetailView are left empty on this screen.
     */
    @Override
    public void payWait(PaymentOrderEntity paymentOrderEntity) {

    }

    @Override
    public void payWxWait(WeChatPaymentEntity weChatPaymentEntity) {

    }

    @Override
    public void cancelOrder(BaseEntity baseEntity) {

    }

    @Override
    public void takeGood(BaseEntity baseEntity) {

    }
}
