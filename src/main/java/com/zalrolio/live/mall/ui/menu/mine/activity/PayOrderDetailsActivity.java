/*
 * Shows one unpaid order, lets the user pick one of two payment checkboxes, and starts an Alipay
 * or WeChat payment for it. initView reads the "orderId" extra and asks OrderDetailPresenter for
 * the details. requestOrderDetail fills the views and stores orderId, which the pay and cancel
 * requests later send back through the presenter. The pay callbacks hand the SDK call to a new
 * thread; Alipay's result returns through mHandler, and a MessageEvent whose message is "1" takes
 * the same route to OrderDetailsActivity. A rotating arrow drives a top-margin animation on the
 * selected-payment layout.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.eventBus.MessageEvent;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.request.bean.PayResult;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.OrderDetailPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.ConfirmCancelDialogFragment;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderDetailView;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OrderDetailView so the presenter built by createPresenter can hand its results to
 * requestOrderDetail, payWait, payWxWait and cancelOrder(BaseEntity).
 */
public class PayOrderDetailsActivity extends BaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageState)
    ImageView imageState;
    @BindView(R.id.orderDetailsState)
    TextView orderDetailsState;
    @BindView(R.id.orderDetailsTime)
    TextView orderDetailsTime;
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
    @BindView(R.id.payment_order_user_name)
    TextView paymentOrderUserName;
    @BindView(R.id.payment_order_user_phone)
    TextView paymentOrderUserPhone;
    @BindView(R.id.payment_order_user_address)
    TextView paymentOrderUserAddress;
    @BindView(R.id.payment_order_com_remarks)
    TextView paymentOrderComRemarks;
    @BindView(R.id.payment_order_address_editing)
    ImageButton paymentOrderAddressEditing;

    /**
     * Its LayoutParams are cached in mParams by initView, and their topMargin is the value both
     * margin animators change.
     */
    @BindView(R.id.pay_selected_pay_style_layout)
    RelativeLayout paySelectedPayStyleLayout;//选中支付layout

    @BindView(R.id.showId)
    TextView showId;
    @BindView(R.id.payTime)
    TextView payTime;

    /**
     * checkboxPayStyle1 leads to payWxWait and checkboxPayStyle2 to payWait; onViewClicked keeps
     * them exclusive by hand, and initView checks checkboxPayStyle1 by default.
     */
    @BindView(R.id.checkbox_pay_style_1)
    CheckBox checkboxPayStyle1;
    @BindView(R.id.checkbox_pay_style_2)
    CheckBox checkboxPayStyle2;
    /**
     * Arrow that is rotated to 180 degrees on expand and back to 0 on shrink; its taps choose
     * which of the two runs.
     */
    @BindView(R.id.pay_style_more)
    ImageView payStyleMore;

    /**
     * Written only in the rotation end callbacks, so it tells the last finished animation, not one
     * still running.
     */
    private boolean isExpand = true;
    /**
     * The same LayoutParams object the layout holds; each animation frame mutates its topMargin
     * and sets it back on the layout.
     */
    private RelativeLayout.LayoutParams mParams;
    private float currentMargin;//当前值

    /**
     * Created each time a pay or cancel request is sent and dismissed by payWait, payWxWait or
     * cancelOrder(BaseEntity).
     */
    private LoadingDialogFragment loadingDialogFragment;//加载中的加载圆圈;


    /**
     * The what value the Alipay worker thread puts on its result Message and that mHandler
     * matches.
     */
    private static final int SDK_PAY_FLAG = 1;
    // 支付宝
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // A Handler built with no Looper uses the current thread's one; the field is set while the
        // activity is constructed on the main thread, so startActivity and finish below run on the
        // UI thread though payV2 ran on a worker.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returned, so the unchecked cast matches what
                    // payWait posts.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than "9000" leaves the screen open with nothing shown; the
                    // spinner was already dismissed in payWait.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        L.i("===", "支付成功" + payResult);
                        // orderId here is the value payWait took from its response before starting
                        // the thread.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        startActivity(OrderDetailsActivity.class, bundle);
                        PayOrderDetailsActivity.this.finish();
                    }
                }
                break;
            }
        }
    };

    /**
     * Null until requestOrderDetail runs; payWait and payWxWait overwrite it with the id in their
     * responses, and it is what pay, cancel and the OrderDetailsActivity bundle use.
     */
    private String orderId=null;

    @Override
    protected void initView() {

        //设置沉浸式状态栏
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        // The padding equal to the status bar height keeps content below the status bar.
        ScreenUtils.setLightStatusBar(this, true);

        //初始化ToolBar的返回键
        setSupportActionBar(mToolbar);
        // Not null here, since the toolbar was installed as the action bar on the line above.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);

        //获取支付选中layout
        mParams = (RelativeLayout.LayoutParams) paySelectedPayStyleLayout.getLayoutParams();

        //默认点击状态为选中
        checkboxPayStyle1.setChecked(true);

        // Running the expand animation at start sets the arrow to 180 degrees, animates the margin
        // from 0 to 100dp and leaves isExpand true after 230 ms.
        ImageExpandAnimator(payStyleMore);

        OrderDetailPresenter presenter = getPresenter();
        Intent intent = getIntent();
        // The field orderId is not set from this extra; it is filled only when requestOrderDetail
        // answers.
        String order_id = intent.getStringExtra("orderId");
        presenter.requestOrderDetail(order_id);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * The binding class attaches a listener for each of these six ids that forwards to this
     * method.
     */
    @OnClick({R.id.btn_cancel_order, R.id.btn_payment_order, R.id.checkbox_pay_style_1, R.id.checkbox_pay_style_2, R.id.pay_style_more, R.id.payment_order_address_editing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the address edit button are received but change nothing.
            case R.id.payment_order_address_editing:
                break;
            // A CheckBox flips its own state before this runs; forcing it true again means tapping
            // the already checked box cannot leave both unchecked.
            case R.id.checkbox_pay_style_1:
                checkboxPayStyle1.setChecked(true);
                checkboxPayStyle2.setChecked(false);
                break;
            case R.id.checkbox_pay_style_2:
                checkboxPayStyle2.setChecked(true);
                checkboxPayStyle1.setChecked(false);
                break;
            // isExpand only changes when a rotation ends, so one tap runs just one branch; the
            // arrow is disabled while rotating, so taps then do nothing.
            case R.id.pay_style_more:
                if (!isExpand) {
                    ImageExpandAnimator(payStyleMore);
                }
                if (isExpand) {
                    ImageShrinkAnimator(payStyleMore);
                }
                break;
            // The request is sent first and the spinner shown after; the matching pay callback
            // dismisses it.
            case R.id.btn_payment_order:
                //支付宝支付
                if (checkboxPayStyle2.isChecked()) {
                    getPresenter().payWait(orderId);
                }
                //微信支付
                if (checkboxPayStyle1.isChecked()) {
                    getPresenter().payWxWait(orderId);
                }
                loadingDialogFragment = new LoadingDialogFragment();
                loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                break;
            case R.id.btn_cancel_order:
                // This only shows the confirm dialog; the public cancelOrder() method is what
                // sends the request and shows the spinner.
                ConfirmCancelDialogFragment dialogFragment = new ConfirmCancelDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "cancelDialogFragment");
                break;
        }
    }


    /**
     * Fills the views from getData(); the state text and the countdown text are fixed strings, not
     * read from the entity.
     */
    @Override
    public void requestOrderDetail(OrderDetailEntity orderDetailEntity) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.blank_image);
        Glide.with(mContext)
                .load(orderDetailEntity.getData().getStateImg())
                .apply(requestOptions)
                .into(imageState);

        orderDetailsState.setText("待付款");
        orderDetailsTime.setText("还剩29分钟后自动取消订单");
        orderShopName.setText(orderDetailEntity.getData().getAnchorName());

        Glide.with(mContext)
                .load(orderDetailEntity.getData().getImg())
                .into(paymentOrderComImg);
        paymentOrderComDiscounts.setText(orderDetailEntity.getData().getPolicy());
        paymentOrderComName.setText(orderDetailEntity.getData().getName());
        // For price 9.9 and amount 2 this shows "￥9.9  x2", with two spaces before the x.
        paymentOrderComPrice.setText("￥" + orderDetailEntity.getData().getPrice() + "  x" + orderDetailEntity.getData().getAmount());
        paymentOrderComRemarks.setText(orderDetailEntity.getData().getComment());

        paymentOrderUserName.setText(orderDetailEntity.getData().getConName());
        paymentOrderUserPhone.setText(orderDetailEntity.getData().getConPhone());
        paymentOrderUserAddress.setText(orderDetailEntity.getData().getConAdress());

        showId.setText("订单编号：" + orderDetailEntity.getData().getShowId());
        payTime.setText("下单时间：" + orderDetailEntity.getData().getPayTime());
        // Stored last, so pay and cancel taps use this id only once the details have arrived.
        orderId=orderDetailEntity.getData().getOrderId();
    }

    /**
     * On state 1 the sign string goes to payV2 on a new thread; any other state only closes the
     * spinner.
     */
    @Override
    public void payWait(PaymentOrderEntity entity) {
        loadingDialogFragment.dismiss();
        if (entity.getState() == 1) {
            //获取加密参数
            final String orderInfo = entity.getData().getSign();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayOrderDetailsActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    // The result is posted to mHandler so the navigation runs on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // Set before the thread starts, so mHandler reads this id when the result comes back.
            orderId=entity.getData().getOrderId();
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * On state 1 the app id is registered with IWXAPI, kept in SpUtils under "appId", and a PayReq
     * is built and sent on a new thread; state 4 shows a sold-out toast and other states only
     * close the spinner.
     */
    @Override
    public void payWxWait(WeChatPaymentEntity weChatPaymentEntity) {
        loadingDialogFragment.dismiss();
        if (weChatPaymentEntity.getState() == 1) {
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, weChatPaymentEntity.getData().getAppid(), false);
            msgApi.registerApp(weChatPaymentEntity.getData().getAppid());
            BaseApplication.getApp().getSpUtils().put("appId", weChatPaymentEntity.getData().getAppid());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each PayReq field is copied one to one from the response data.
                    PayReq request = new PayReq();
                    request.appId = weChatPaymentEntity.getData().getAppid();
                    request.partnerId = weChatPaymentEntity.getData().getPartnerid();
                    request.prepayId = weChatPaymentEntity.getData().getPrepayid();
                    request.packageValue = weChatPaymentEntity.getData().getPackages();
                    request.nonceStr = weChatPaymentEntity.getData().getNoncestr();
                    request.timeStamp = weChatPaymentEntity.getData().getTimestamp();
                    request.sign = weChatPaymentEntity.getData().getSign();
                    //在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                    msgApi.sendReq(request);
                }
            };

            // Set before the thread starts, so the MessageEvent handler opens OrderDetailsActivity
            // with this id.
            orderId=weChatPaymentEntity.getData().getOrderId();
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (weChatPaymentEntity.getState() == 4) {
            T.show("该商品已售罄，请选择其他商品购买");
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.at_order_pay_details;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow finishes the screen; the super result is still returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delivered on the main thread and only while registered between onStart and onStop; a message
     * of "1" leads to the same navigation as an Alipay "9000".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.message.equals("1")) {
            L.i("===", "支付成功");


            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            startActivity(OrderDetailsActivity.class, bundle);
            PayOrderDetailsActivity.this.finish();
        }
    }

    //展开/缩小image动画
    private void ImageExpandAnimator(final ImageView imageView) {
        // Disables the arrow for the 230 ms rotation to 180 degrees; the margin expand starts with
        // it in onAnimationStart, and onAnimationEnd sets isExpand true and enables the arrow
        // again.
        imageView.setEnabled(false);
        imageView
                .animate()
                .rotation(180f)
                .setDuration(230)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isExpand = true;
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        startExpandAnimator();
                    }
                });
    }

    /**
     * Mirror of ImageExpandAnimator: rotates back to 0 degrees, starts the margin shrink on start,
     * and sets isExpand false when it ends.
     */
    private void ImageShrinkAnimator(final ImageView imageView) {
        imageView.setEnabled(false);
        imageView
                .animate()
                .rotation(0f)
                .setDuration(230)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isExpand = false;
                        imageView.setEnabled(true);

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        startShrinkAnimator();
                    }
                });
    }

    //开始展开支付方式layout动画
    private void startExpandAnimator() {
        //利用ValueAnimator提供不断变化的上边距
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ExpandEvaluator(),
                new MarginValue(0),
                new MarginValue(ScreenUtils.dp2px(100, mContext))
        );
        // ExpandEvaluator gives start + fraction * (end - start); with 100dp = 300px, fraction 0.5
        // gives a margin of 150.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取改变后的上边距
                currentMargin = (float) animation.getAnimatedValue();
                //设置上边距
                mParams.topMargin = (int) (currentMargin);
                // Setting the params again makes the layout take the new margin.
                paySelectedPayStyleLayout.setLayoutParams(mParams);
            }
        });
        valueAnimator.setDuration(230);
        valueAnimator.start();

    }

    //开始收缩支付方式layout动画
    private void startShrinkAnimator() {
        //利用ValueAnimator提供不断变化的上边距
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ShrinkEvaluator(),
                new MarginValue(0),
                new MarginValue(ScreenUtils.dp2px(100, mContext))
        );

        // Same endpoints as expand, but ShrinkEvaluator counts down from the end value, so with
        // 300px the margin runs from 300 to 0 and fraction 0.25 gives 225.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取改变后的上边距
                currentMargin = (float) animation.getAnimatedValue();
                //设置上边距
                mParams.topMargin = (int) (currentMargin);
                paySelectedPayStyleLayout.setLayoutParams(mParams);
            }
        });

        valueAnimator.setDuration(230);
        valueAnimator.start();
    }

    /**
     * Returns a boxed Float, which the update listeners cast to float; the MarginValue objects
     * only carry the two endpoints.
     */
    class ExpandEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // fraction：0-1之间的动画完成度（时间流逝的百分比）
            // startValue：动画开始时的Object
            // endValue：动画结束时的Object
            // 整个方法的作用：根据当前时间因子（时间完成度），根据开始和结束的属性值，计算出当前时刻的属性值
            // 这里的“属性值”就是上边距
            MarginValue marginValueStart = (MarginValue) startValue;
            MarginValue marginValueEnd = (MarginValue) endValue;
            return marginValueStart.getValue() + fraction * (marginValueEnd.getValue() - marginValueStart.getValue());
        }
    }


    /**
     * Returns end - fraction * (end - start), so fraction 0 gives the end value and fraction 1
     * gives the start value.
     */
    class ShrinkEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            MarginValue marginValueStart = (MarginValue) startValue;
            MarginValue marginValueEnd = (MarginValue) endValue;
            return marginValueEnd.getValue() - fraction * (marginValueEnd.getValue() - marginValueStart.getValue());
        }
    }

    /**
     * Holds one margin in pixels, set once in the constructor and only read after.
     */
    class MarginValue {
        private float value;

        public MarginValue(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here is what lets onMessageEvent receive events while the screen is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no event is delivered once the screen is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void cancelOrder(BaseEntity baseEntity) {
        // The spinner shown by cancelOrder() is closed whatever the state. On state 1 the screen
        // finishes.
        loadingDialogFragment.dismiss();
        if (baseEntity.getState()==1) {
            T.show("取消订单成功");
            finish();
        }
    }

    /**
     * This screen takes no action on this callback.
     */
    @Override
    public void takeGood(BaseEntity baseEntity) {

    }

    /**
     * Sends the cancel request with the stored orderId, then shows the spinner that
     * cancelOrder(BaseEntity) dismisses.
     */
    public void cancelOrder() {
        getPresenter().cancelOrder(orderId);
        loadingDialogFragment = new LoadingDialogFragment();
        loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
    }

    /**
     * This screen takes no action on this callback.
     */
    @Override
    public void deleteOrder(BaseEntity baseEntity) {

    }
}
