/*
 * Shows one order's details. initView sets up the toolbar and asks the presenter for the order
 * whose id came in the "orderId" intent extra. The presenter answers through requestOrderDetail,
 * which fills the text and image views and sets up the two bottom buttons according to the order's
 * state. Those buttons open LogisticsDetailsActivity with the same order id, or call the
 * presenter's takeGood or deleteOrder behind a loading dialog that the matching callback
 * dismisses. A successful receipt confirmation requests the details again, while a successful
 * delete closes the screen.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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

public class OrderDetailsActivity extends BaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {
    /**
     * These fields are filled by OrderDetailsActivity_ViewBinding and set back to null by its
     * unbind. Every id must exist in the layout or binding fails.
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
    @BindView(R.id.payment_order_user_phone)
    TextView paymentOrderUserPhone;
    @BindView(R.id.payment_order_user_address)
    TextView paymentOrderUserAddress;
    @BindView(R.id.payment_order_com_remarks)
    TextView paymentOrderComRemarks;

    @BindView(R.id.orderDetailsTime)
    TextView orderDetailsTime;
    @BindView(R.id.btn_payment_order_1)
    TextView btnPaymentOrder1;
    @BindView(R.id.btn_payment_order_2)
    TextView btnPaymentOrder2;
    @BindView(R.id.btn_payment_layout)
    RelativeLayout btnPaymentLayout;
    @BindView(R.id.payment_order_com_logistics)
    TextView paymentOrderComLogistics;



    @Override
    protected int layoutId() {
        // The layout in which all the bound ids below are looked up.
        return R.layout.at_order_details;
    }

    @BindView(R.id.imageState)
    ImageView imageState;
    @BindView(R.id.orderDetailsState)
    TextView orderDetailsState;

    @BindView(R.id.payment_order_user_name)
    TextView paymentOrderUserName;

    @Override
    protected void initView() {
        // Pads the top container by the status bar height, so its content starts below the status
        // bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        //向左的小箭头
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        //显示小箭头
        actionBar.setDisplayHomeAsUpEnabled(true);
        //不显示工具栏标题
        actionBar.setDisplayShowTitleEnabled(false);

        // The same "orderId" extra is read again in takeGood to refresh the screen, so the caller
        // must supply it.
        getPresenter().requestOrderDetail(getIntent().getStringExtra("orderId"));
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home, and tapping it simply closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestOrderDetail(final OrderDetailEntity orderDetailEntity) {
        // The outer state is the response status. A value of 1 renders the order and 2 shows an
        // error toast and closes the screen. Any other value leaves the screen as it was.
        switch (orderDetailEntity.getState()) {
            case 1:
                RequestOptions options = new RequestOptions();
                // The placeholder stays in imageState until the state image from the response has
                // loaded.
                options.placeholder(R.mipmap.blank_image);
                Glide.with(mContext)
                        .load(orderDetailEntity.getData().getStateImg())
                        .apply(options)
                        .into(imageState);
                int orderState = orderDetailEntity.getData().getOrderState();
                // The inner order state picks the status label and the button setup. A value other
                // than 1, 2, 3 or 16 skips this switch and leaves the labels and buttons as they
                // were, but the shared details below are still filled.
                switch (orderState) {
                    case 1: //等待卖家发货
                        orderDetailsState.setText("等待卖家发货");
                        orderDetailsTime.setText("还剩6天买家自动确认收货");
                        // Both buttons are hidden because nothing can be done while the order
                        // waits to ship.
                        btnPaymentOrder1.setVisibility(View.GONE);
                        btnPaymentOrder2.setVisibility(View.GONE);
                        break;
                    case 2: //等待收货
                        orderDetailsState.setText("待收货");
                        orderDetailsTime.setText("还剩6天买家自动确认收货");
                        // An exContext of null or "0" means no logistics info. In that case the
                        // logistics line keeps its current text and gets no click handler.
                        if (orderDetailEntity.getData().getExContext() != null && !orderDetailEntity.getData().getExContext().equals("0")) {
                            paymentOrderComLogistics.setText(orderDetailEntity.getData().getExContext());
                            paymentOrderComLogistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The tap is skipped when isFastDoubleClick reports it as a
                                    // repeat, so rapid taps do not open the logistics screen
                                    // twice.
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                        startActivity(LogisticsDetailsActivity.class, bundle);
                                    }
                                }
                            });
                        }
                        btnPaymentOrder1.setText("确认收货");
                        btnPaymentOrder2.setText("查看物流");
                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickUtils.isFastDoubleClick()) {
                                    // The dialog shown next stays up until the presenter answers
                                    // through takeGood, which dismisses it.
                                    getPresenter().takeGood(orderDetailEntity.getData().getOrderId());
                                    // The dialog is kept in the field so that the takeGood or
                                    // deleteOrder callback can dismiss this exact instance.
                                    loadingDialogFragment = new LoadingDialogFragment();
                                    loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                                }
                            }
                        });
                        btnPaymentOrder2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The exContext check runs at click time, so an order without
                                // logistics info shows a toast instead of opening the logistics
                                // screen.
                                if (orderDetailEntity.getData().getExContext() != null && !orderDetailEntity.getData().getExContext().equals("0")) {
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                        startActivity(LogisticsDetailsActivity.class, bundle);
                                    }
                                } else {
                                    T.show("暂无物流信息");
                                }
                            }
                        });
                        break;
                    case 3: //交易完成
                        orderDetailsState.setText("交易完成");
                        orderDetailsTime.setVisibility(View.GONE);
                        // In the completed state the first button only shows a toast and sends no
                        // request.
                        btnPaymentOrder1.setText("申请售后");
                        btnPaymentOrder2.setText("查看物流");
                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                T.show("售后功能正在添加中");
                            }
                        });
                        if (orderDetailEntity.getData().getExContext() != null && !orderDetailEntity.getData().getExContext().equals("0")) {
                            paymentOrderComLogistics.setText(orderDetailEntity.getData().getExContext());
                            paymentOrderComLogistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                        startActivity(LogisticsDetailsActivity.class, bundle);
                                    }
                                }
                            });
                        }
                        // Unlike state 2, this handler opens the logistics screen without checking
                        // exContext first.
                        btnPaymentOrder2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickUtils.isFastDoubleClick()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", orderDetailEntity.getData().getOrderId());
                                    startActivity(LogisticsDetailsActivity.class, bundle);
                                }
                            }
                        });
                        break;
                    case 16: //交易已取消
                        orderDetailsState.setText("交易已取消");
                        orderDetailsTime.setVisibility(View.GONE);
                        btnPaymentOrder1.setText("删除订单");
                        btnPaymentOrder2.setVisibility(View.GONE);
                        // Deleting goes through the presenter, and deleteOrder closes the screen
                        // when the response state is 1.
                        btnPaymentOrder1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickUtils.isFastDoubleClick()) {
                                    getPresenter().deleteOrder(orderDetailEntity.getData().getOrderId());
                                    loadingDialogFragment = new LoadingDialogFragment();
                                    loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                                }
                            }
                        });
                        break;
                }

                // These shared details are filled whatever the inner order state was.
                orderShopName.setText(orderDetailEntity.getData().getAnchorName());
                Glide.with(mContext)
                        .load(orderDetailEntity.getData().getImg())
                        .into(paymentOrderComImg);
                paymentOrderComDiscounts.setText(orderDetailEntity.getData().getPolicy());
                paymentOrderComName.setText(orderDetailEntity.getData().getName());
                // Joins unit price and quantity; for example, a price of 9.9 and an amount of 2
                // show "￥9.9  x2".
                paymentOrderComPrice.setText("￥" + orderDetailEntity.getData().getPrice() + "  x" + orderDetailEntity.getData().getAmount());
                paymentOrderComRemarks.setText(orderDetailEntity.getData().getComment());
                paymentOrderUserName.setText(orderDetailEntity.getData().getConName());
                paymentOrderUserPhone.setText(orderDetailEntity.getData().getConPhone());
                paymentOrderUserAddress.setText(orderDetailEntity.getData().getConAdress());
                // Each amount is shown exactly as the entity returns it, with a ￥ prefix and no
                // formatting.
                comAllPrice.setText("￥" + orderDetailEntity.getData().getComAllPrice());
                postage.setText("￥" + orderDetailEntity.getData().getPostage());
                totalPrice.setText("￥" + orderDetailEntity.getData().getTotalPrice());
                realPrice.setText("￥" + orderDetailEntity.getData().getRealPrice());
                // Each label's prefix text is joined with the raw value from the response.
                showId.setText("订单编号：" + orderDetailEntity.getData().getShowId());
                payMode.setText("支付方式：" + orderDetailEntity.getData().getPayMode());
                payTime.setText("下单时间：" + orderDetailEntity.getData().getPayTime());
                break;
            case 2: //服务器异常
                T.show("服务器异常");
                // The screen closes because there is no order to show after a server error.
                finish();
                break;
        }
    }

    @Override
    public void deleteOrder(BaseEntity baseEntity) {
        // The dialog is always dismissed first, so it closes whether or not the delete succeeded.
        loadingDialogFragment.dismiss();
        // Only a response state of 1 counts as success. On any other state the dialog closes and
        // the screen stays open without a message.
        if (baseEntity.getState() == 1) {
            T.show("删除订单成功");
            finish();
        }
    }

    @Override
    public void takeGood(BaseEntity baseEntity) {
        loadingDialogFragment.dismiss();
        if (baseEntity.getState() == 1) {
            T.show("确认收货成功");
            // Re-requesting the details runs requestOrderDetail again, which resets the label and
            // reassigns the button handlers for the new order state.
            getPresenter().requestOrderDetail(getIntent().getStringExtra("orderId"));
        }
    }

    /**
     * Shared between the click handlers that create and show the dialog and the callbacks that
     * dismiss it.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    public void payWxWait(WeChatPaymentEntity weChatPaymentEntity) {

    }

    @Override
    public void cancelOrder(BaseEntity baseEntity) {

    }

    @Override
    public void payWait(PaymentOrderEntity paymentOrderEntity) {

    }

}
