/*
 * Checkout screen for buying one commodity: it shows the item passed in the launching Intent, lets
 * the user pick a quantity, a delivery address and a payment method, then starts an Alipay or
 * WeChat payment for the order the server creates. Address data arrives through the
 * requestUserAddress callback and is fetched again whenever an address dialog reports back, and
 * both paths rebuild the same address views and reset addId. Confirming needs addId to be set, and
 * orderId is stored before each payment starts so that the Alipay handler or the EventBus event
 * can open the order dialog afterwards. Two rotating arrows slide sections down by animating a top
 * margin.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.eventBus.MessageEvent;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.PayResult;
import com.zalrolio.live.mall.ui.live_room.adapter.PayAddressListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.live_room.view.BuyOrderDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.PayUploadAddressDialog;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.PaymentPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.PaymentView;
import com.zalrolio.live.mall.utils.ClickUtils;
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
 * Serves as its own PaymentView, so the requestUserAddress, aliPayCommodity and wxPayment
 * callbacks below take the server responses for the address list and the two payment orders.
 */
public class PaymentActivity extends BaseActivity<PaymentView, PaymentPresenter> implements PaymentView {

    /**
     * Given top padding equal to the status bar height in initView, so the toolbar sits below the
     * status bar.
     */
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * The confirm handler pays by WeChat when this box is checked and by Alipay when
     * checkboxPayStyle2 is checked; onViewClicked keeps the two mutually exclusive.
     */
    @BindView(R.id.checkbox_pay_style_1)
    CheckBox checkboxPayStyle1;
    @BindView(R.id.checkbox_pay_style_2)
    CheckBox checkboxPayStyle2;
    @BindView(R.id.payment_order_com_img)
    ImageView paymentOrderComImg;
    @BindView(R.id.payment_order_com_name)
    TextView paymentOrderComName;
    @BindView(R.id.payment_order_com_discounts)
    TextView paymentOrderComDiscounts;
    @BindView(R.id.payment_order_com_price)
    TextView paymentOrderComPrice;
    @BindView(R.id.payment_order_com_postage)
    TextView paymentOrderComPostage;
    @BindView(R.id.payment_order_confirm)
    Button paymentOrderConfirm;
    @BindView(R.id.pay_totalPrice)
    TextView payTotalPrice;
    /**
     * Holds the quantity as text; every price and total update parses it with Integer.parseInt, so
     * it is always expected to contain a whole number.
     */
    @BindView(R.id.payment_order_com_num)
    EditText paymentOrderComNum;
    @BindView(R.id.payment_order_user_name)
    TextView paymentOrderUserName;
    @BindView(R.id.payment_order_user_phone)
    TextView paymentOrderUserPhone;
    @BindView(R.id.payment_order_user_address)
    TextView paymentOrderUserAddress;
    @BindView(R.id.address_more)
    ImageView addressMore;
    @BindView(R.id.pay_selected_address_layout)
    RelativeLayout paySelectedAddressLayout;
    @BindView(R.id.add_address_layout)
    LinearLayout addAddressLayout;
    @BindView(R.id.add_address_btn)
    TextView addAddressBtn;
    @BindView(R.id.pay_style_more)
    ImageView payStyleMore;
    @BindView(R.id.pay_selected_pay_style_layout)
    RelativeLayout paySelectedPayStyleLayout;
    @BindView(R.id.LeaveMessageLayout)
    RelativeLayout LeaveMessageLayout;
    @BindView(R.id.LeaveMessage)
    EditText LeaveMessage;
    /**
     * Hidden by default and toggled by the address_more arrow; it lists every address from the
     * latest address response.
     */
    @BindView(R.id.user_address_recycler)
    RecyclerView userAddressRecycler;
    /**
     * Taken once in initView from LeaveMessageLayout and paySelectedPayStyleLayout and then
     * changed in place; each change is reapplied with setLayoutParams so the view lays itself out
     * again.
     */
    private RelativeLayout.LayoutParams mParams, mParams1;
    /**
     * Scratch value written by all four margin animators on each frame before it is cast to an int
     * margin.
     */
    private float currentMargin;
    /**
     * True once the pay-style arrow has finished rotating open; it flips only in the animation end
     * callback, so during the 230 ms rotation it still holds the old state.
     */
    private boolean isExpand = false;
    /**
     * Same role as isExpand but for the address arrow and the address list.
     */
    private boolean isExpand1 = false;
    /**
     * The commodity read from the launching Intent; name, image, price, postage, stock and id all
     * come from it, so the screen cannot work without that extra.
     */
    private CommodityListBean.DataBean.ObjectListsBean objectListsBean;
    /**
     * Set from the payment response just before a payment starts and read later to open the order
     * dialog, whichever of the two payment routes finishes.
     */
    private String orderId = null;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Only the message posted by the Alipay runnable carries this code; anything else is
            // ignored.
            if (what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    L.i("===", "支付成功" + payResult);
                    // The dialog is built from orderId, which aliPayCommodity assigns before
                    // starting the pay thread, so it is set by the time this message arrives.
                    BuyOrderDialogFragment buyOrderDialogFragment = BuyOrderDialogFragment.newInstance(orderId);
                    buyOrderDialogFragment.show(getSupportFragmentManager(), "buyOrderDialogFragment");
                }
            }
        }
    };
    /**
     * Only needs to match between the message the pay runnable builds and the check in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Server id of the chosen delivery address; it stays null until an address response with state
     * 1 arrives, and the confirm button refuses to pay while it is null.
     */
    private String addId;
    private LoadingController loadingController;
    /**
     * Number of saved addresses; startExpandAnimator1 and startShrinkAnimator1 multiply it by 65
     * dp to get how far the pay-style block moves, so with 0 addresses the block does not move.
     */
    private int addressSize;

    /**
     * Sets up the toolbar, asks for the user's addresses, fills the commodity section from the
     * Intent extra and wires the confirm button and quantity watcher.
     */
    @Override
    protected void initView() {
        // Padding by the status bar height keeps content out from under the status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The address response is handled in requestUserAddress, which calls dismissLoading on
        // loadingController, so the controller must exist by the time that response is delivered.
        getPresenter().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"));
        loadingController = new LoadingController.Builder(mContext, content).build();
        // The loading state covers the content view until the address response arrives.
        loadingController.showOtherLoading();
        Intent intent = getIntent();
        // Cast from a Serializable extra under the key "objectListsBean"; if the extra is missing
        // the calls below fail on a null reference.
        objectListsBean = (CommodityListBean.DataBean.ObjectListsBean) intent.getSerializableExtra("objectListsBean");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.blank_image);
        Glide.with(mContext)
                .load(objectListsBean.getImg()).apply(options)
                .into(paymentOrderComImg);
        paymentOrderComName.setText(objectListsBean.getName());
        // A pinkage state of 0 shows the "not free shipping" label and any other value shows the
        // free-shipping label; postage is still added to the total in both cases.
        if (objectListsBean.getPinkageState() == 0) {
            paymentOrderComDiscounts.setText("不包邮");
        } else {
            paymentOrderComDiscounts.setText("包邮");
        }
        paymentOrderComPrice.setText("￥" + objectListsBean.getPrice() + " x 1");
        paymentOrderComPostage.setText("邮费 ￥" + objectListsBean.getPostage() + "");
        // Total is price times quantity plus postage, using the quantity field's initial text from
        // the layout; for example price 20, quantity 1, postage 5 shows 25.
        payTotalPrice.setText("" + ((objectListsBean.getPrice() * Integer.parseInt(paymentOrderComNum.getText().toString())) + objectListsBean.getPostage()));

        mParams = (RelativeLayout.LayoutParams) LeaveMessageLayout.getLayoutParams();
        mParams1 = (RelativeLayout.LayoutParams) paySelectedPayStyleLayout.getLayoutParams();
        // WeChat is the default payment method until the user taps the other box.
        checkboxPayStyle1.setChecked(true);
        paymentOrderConfirm.setOnClickListener(new View.OnClickListener() {
            // Held on the listener and reassigned on every click, so it always carries the current
            // note or the default text.
            String leaveMessage;

            @Override
            public void onClick(View v) {
                // Repeated taps that ClickUtils.isFastDoubleClick reports are dropped, so one tap
                // starts at most one order request.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Without a selected address no order request is sent.
                if (addId == null) {
                    T.show("请选择收货地址");
                } else {
                    // An empty note is replaced by a fixed default message, so the request always
                    // carries a note.
                    if (!LeaveMessage.getText().toString().isEmpty()) {
                        leaveMessage = LeaveMessage.getText().toString();
                    } else {
                        leaveMessage = "卖家暂无备注～";
                    }
                    // Both checks run, but onViewClicked keeps exactly one box checked, so only
                    // one payment request goes out; quantity is parsed after trimming spaces.
                    if (checkboxPayStyle2.isChecked()) {
                        getPresenter().aliPayCommodity(BaseApplication.getApp().getSpUtils().getString("userId"), objectListsBean.getComId(), addId, Integer.parseInt(paymentOrderComNum.getText().toString().trim()), leaveMessage);
                    }
                    if (checkboxPayStyle1.isChecked()) {
                        getPresenter().wxPayment(BaseApplication.getApp().getSpUtils().getString("userId"), objectListsBean.getComId(), addId, Integer.parseInt(paymentOrderComNum.getText().toString().trim()), leaveMessage);
                    }
                }
            }
        });
        paymentOrderComNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is reset to 1 and the cursor placed after that digit; setText
                // fires this watcher again, and on that pass the field is no longer empty, so the
                // prices are computed from 1.
                if (paymentOrderComNum.getText().toString().isEmpty()) {
                    paymentOrderComNum.setText("1");
                    paymentOrderComNum.setSelection(1);
                }
                // Recomputes both labels on every edit; for example price 20, quantity 3, postage
                // 5 shows "x 3" and a total of 65.
                paymentOrderComPrice.setText("￥" + objectListsBean.getPrice() + " x " + Integer.parseInt(paymentOrderComNum.getText().toString()));
                payTotalPrice.setText("" + ((objectListsBean.getPrice() * Integer.parseInt(paymentOrderComNum.getText().toString())) + objectListsBean.getPostage()));
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.at_pay_ment;
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    /**
     * Handles the two payment boxes, both expand arrows and the quantity plus and minus buttons.
     */
    @OnClick({R.id.checkbox_pay_style_1, R.id.checkbox_pay_style_2, R.id.pay_style_more, R.id.address_more, R.id.payment_order_com_num_add, R.id.payment_order_com_num_less})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A CheckBox toggles itself before this runs; forcing the tapped box back to checked
            // means tapping the selected box leaves it selected and one method is always chosen.
            case R.id.checkbox_pay_style_1:
                checkboxPayStyle1.setChecked(true);
                checkboxPayStyle2.setChecked(false);
                break;
            case R.id.checkbox_pay_style_2:
                checkboxPayStyle2.setChecked(true);
                checkboxPayStyle1.setChecked(false);
                break;
            case R.id.pay_style_more:
                // Both ifs are tested in turn, but isExpand changes only when the animation ends,
                // so a single click runs just one of them; the arrow is also disabled while it
                // rotates, which blocks a second click mid-animation.
                if (!isExpand) {
                    ImageExpandAnimator(payStyleMore);
                }
                if (isExpand) {
                    ImageShrinkAnimator(payStyleMore);
                }
                break;
            // Increments only while the quantity is below the commodity's stock, so the maximum is
            // getAmount(); at the limit the quantity stays the same.
            case R.id.payment_order_com_num_add:
                if (Integer.parseInt(paymentOrderComNum.getText().toString()) < objectListsBean.getAmount()) {
                    // setText also fires the text watcher, which recomputes the same two labels
                    // before the lines below run.
                    paymentOrderComNum.setText("" + (Integer.parseInt(paymentOrderComNum.getText().toString()) + 1));
                } else {
                    T.show("库存不足");
                }
                paymentOrderComPrice.setText("￥" + objectListsBean.getPrice() + " x " + Integer.parseInt(paymentOrderComNum.getText().toString()));

                payTotalPrice.setText("" + ((objectListsBean.getPrice() * Integer.parseInt(paymentOrderComNum.getText().toString())) + objectListsBean.getPostage()));
                break;
            case R.id.payment_order_com_num_less:
                // Quantity never goes below 1; at 1 the field is simply set to 1 again.
                if (Integer.parseInt(paymentOrderComNum.getText().toString()) > 1) {
                    paymentOrderComNum.setText("" + (Integer.parseInt(paymentOrderComNum.getText().toString()) - 1));
                } else {
                    paymentOrderComNum.setText("1");
                }
                paymentOrderComPrice.setText("￥" + objectListsBean.getPrice() + " x " + Integer.parseInt(paymentOrderComNum.getText().toString()));

                payTotalPrice.setText("" + ((objectListsBean.getPrice() * Integer.parseInt(paymentOrderComNum.getText().toString())) + objectListsBean.getPostage()));
                break;
            // Visibility of the list changes at once while the arrow and the margin of the
            // pay-style block animate, so the block slides down over the list's height.
            case R.id.address_more:
                if (!isExpand1) {
                    userAddressRecycler.setVisibility(View.VISIBLE);
                    ImageExpandAnimator1(addressMore);
                }
                if (isExpand1) {
                    userAddressRecycler.setVisibility(View.GONE);
                    ImageShrinkAnimator1(addressMore);
                }
                break;
        }
    }

    /**
     * Rotates the pay-style arrow to 180 degrees and, as it starts, slides LeaveMessageLayout
     * down; ViewPropertyAnimator starts by itself, so no start call is needed.
     */
    private void ImageExpandAnimator(final ImageView imageView) {
        // Disabled for the length of the rotation so no click reaches onViewClicked until the end
        // callback enables it again.
        imageView.setEnabled(false);
        ViewPropertyAnimator viewPropertyAnimator = imageView.animate();
        viewPropertyAnimator.rotation(180f).setDuration(230).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The expanded state is recorded only at the end, so the next click chooses the
                // shrink path.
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
     * Reverse of ImageExpandAnimator: rotates back to 0 degrees, moves LeaveMessageLayout up again
     * and clears isExpand at the end.
     */
    private void ImageShrinkAnimator(final ImageView imageView) {
        imageView.setEnabled(false);
        ViewPropertyAnimator viewPropertyAnimator = imageView.animate();
        viewPropertyAnimator.rotation(0f).setDuration(230).setListener(new AnimatorListenerAdapter() {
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

    /**
     * Same pattern as ImageExpandAnimator but for the address arrow, sliding the pay-style block
     * instead and recording the state in isExpand1.
     */
    private void ImageExpandAnimator1(final ImageView imageView) {
        imageView.setEnabled(false);
        ViewPropertyAnimator viewPropertyAnimator = imageView.animate();
        viewPropertyAnimator.rotation(180f).setDuration(230).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isExpand1 = true;
                imageView.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                startExpandAnimator1();
            }
        });
    }

    /**
     * Reverse of ImageExpandAnimator1: rotates the address arrow back and moves the pay-style
     * block up.
     */
    private void ImageShrinkAnimator1(final ImageView imageView) {
        imageView.setEnabled(false);
        ViewPropertyAnimator viewPropertyAnimator = imageView.animate();
        viewPropertyAnimator.rotation(0f).setDuration(230).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isExpand1 = false;
                imageView.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                startShrinkAnimator1();
            }
        });
    }

    /**
     * Animates the top margin of LeaveMessageLayout from 0 to 100 dp over 230 ms, matching the
     * arrow rotation.
     */
    private void startExpandAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ExpandEvaluator(), new MarginValue(0), new MarginValue(ScreenUtils.dp2px(100, mContext)));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentMargin = (float) animation.getAnimatedValue();
                // The evaluator returns a float, which is truncated to whole pixels for the
                // margin.
                mParams.topMargin = (int) currentMargin;
                LeaveMessageLayout.setLayoutParams(mParams);
            }
        });
        valueAnimator.setDuration(230);
        valueAnimator.start();
    }

    private void startShrinkAnimator() {
        // Same 0 and 100 dp endpoints as the expand animator, but ShrinkEvaluator runs them
        // backwards, so the margin goes from 100 dp down to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ShrinkEvaluator(), new MarginValue(0), new MarginValue(ScreenUtils.dp2px(100, mContext)));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentMargin = (float) animation.getAnimatedValue();
                mParams.topMargin = (int) currentMargin;
                LeaveMessageLayout.setLayoutParams(mParams);
            }
        });
        valueAnimator.setDuration(230);
        valueAnimator.start();
    }

    private void startExpandAnimator1() {
        // Target height is 65 dp per saved address; with 3 addresses the pay-style block moves
        // down by 195 dp, converted to pixels.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ExpandEvaluator(), new MarginValue(0), new MarginValue(ScreenUtils.dp2px(addressSize * 65, mContext)));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentMargin = (float) animation.getAnimatedValue();
                mParams1.topMargin = (int) currentMargin;
                paySelectedPayStyleLayout.setLayoutParams(mParams1);
            }
        });
        valueAnimator.setDuration(230);
        valueAnimator.start();
    }

    private void startShrinkAnimator1() {
        // Same endpoints as startExpandAnimator1, run backwards by ShrinkEvaluator so the block
        // returns to a margin of 0.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ShrinkEvaluator(), new MarginValue(0), new MarginValue(ScreenUtils.dp2px(addressSize * 65, mContext)));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentMargin = (float) animation.getAnimatedValue();
                mParams1.topMargin = (int) currentMargin;
                paySelectedPayStyleLayout.setLayoutParams(mParams1);
            }
        });
        valueAnimator.setDuration(230);
        valueAnimator.start();
    }

    /**
     * State 1 fills the address list and selects the first entry; state 4 shows the add-address
     * layout instead; other states only end the loading view.
     */
    @Override
    public void requestUserAddress(final UserAddressEntity entity) {
        loadingController.dismissLoading();
        switch (entity.getState()) {
            case 1:
                addAddressLayout.setVisibility(View.GONE);
                paySelectedAddressLayout.setVisibility(View.VISIBLE);
                // No item animator and a fixed size are set before the adapter is attached; all of
                // this is built again on each response.
                userAddressRecycler.setItemAnimator(null);
                userAddressRecycler.setHasFixedSize(true);
                userAddressRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                final PayAddressListAdapter payAddressListAdapter = new PayAddressListAdapter(mContext, entity);
                userAddressRecycler.setAdapter(payAddressListAdapter);
                // Stored for the address slide animations, which size their movement from it.
                addressSize = entity.getData().getObjectLists().size();
                // The address arrow is enabled here, after the list has data to show.
                addressMore.setEnabled(true);
                // The first address becomes the default, and addId below is set to match it, which
                // unlocks the confirm button.
                paymentOrderUserName.setText(entity.getData().getObjectLists().get(0).getName());
                paymentOrderUserPhone.setText(entity.getData().getObjectLists().get(0).getPhone());
                // Addresses of 15 characters or more are cut to their first 14 characters plus
                // "..."; a 20-character address shows 14 characters, while a 14-character one is
                // shown whole.
                if (entity.getData().getObjectLists().get(0).getAddress().length() >= 15) {
                    paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(0).getAddress().substring(0, 14) + "...");
                }
                if (entity.getData().getObjectLists().get(0).getAddress().length() < 15) {
                    paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(0).getAddress());
                }
                addId = entity.getData().getObjectLists().get(0).getAddId();
                payAddressListAdapter.setPayAddressOnClickListener(new PayAddressListAdapter.PayAddressOnClickListener() {
                    @Override
                    public void onSelected(int pos) {
                        paymentOrderUserName.setText(entity.getData().getObjectLists().get(pos).getName());
                        paymentOrderUserPhone.setText(entity.getData().getObjectLists().get(pos).getPhone());
                        if (entity.getData().getObjectLists().get(pos).getAddress().length() >= 15) {
                            paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(pos).getAddress().substring(0, 14) + "...");
                        }
                        if (entity.getData().getObjectLists().get(pos).getAddress().length() < 15) {
                            paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(pos).getAddress());
                        }
                        addId = entity.getData().getObjectLists().get(pos).getAddId();
                    }

                    @Override
                    public void onEditing(int pos) {
                        PayUploadAddressDialog payUploadAddressDialog = PayUploadAddressDialog.newInstance(2, entity.getData().getObjectLists().get(pos));
                        payUploadAddressDialog.setVisibleListener(dialogVisibleListener);
                        payUploadAddressDialog.show(getSupportFragmentManager(), "payUploadAddressDialog");
                    }
                });
                break;
            // The pay-style block is pushed 100 dp down to leave room for the add-address layout
            // shown in place of the address header.
            case 4:
                addAddressLayout.setVisibility(View.VISIBLE);
                paySelectedAddressLayout.setVisibility(View.GONE);
                mParams1.topMargin = ScreenUtils.dp2px(100, mContext);
                paySelectedPayStyleLayout.setLayoutParams(mParams1);
                addAddressBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens with mode 1 and no entry; dialogVisibleListener reloads
                        // the addresses when it reports back.
                        PayUploadAddressDialog payUploadAddressDialog = PayUploadAddressDialog.newInstance(1, null);
                        payUploadAddressDialog.setVisibleListener(dialogVisibleListener);
                        payUploadAddressDialog.show(getSupportFragmentManager(), "payUploadAddressDialog");
                    }
                });

                break;
        }
    }

    /**
     * On state 1 it starts the Alipay flow with the signed order string from the response; on
     * state 4 it shows the sold-out message and no payment starts.
     */
    @Override
    public void aliPayCommodity(PaymentOrderEntity entity) {
        switch (entity.getState()) {
            case 1:
                final String orderInfo = entity.getData().getSign();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PaymentActivity.this);
                        // payV2 blocks until the Alipay flow returns its result map, which is why
                        // this runs on its own thread and hands the map to mHandler.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // Assigned before the thread starts, so the handler always sees this order's id
                // when the result arrives.
                orderId = entity.getData().getOrderId();
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 4:
                T.show("该商品已售罄，请选择其他商品购买");
                break;
        }
    }

    /**
     * On state 1 it builds a WeChat pay request from the response fields and sends it; on state 4
     * it shows the sold-out message.
     */
    @Override
    public void wxPayment(final WeChatPaymentEntity weChatPaymentEntity) {
        switch (weChatPaymentEntity.getState()) {
            case 1:

                // The API object is created and registered with the app id from the response
                // before any request is sent through it.
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(PaymentActivity.this, weChatPaymentEntity.getData().getAppid(), false);

                msgApi.registerApp(weChatPaymentEntity.getData().getAppid());
                // Stores the app id under "appId" in the app's SpUtils store.
                BaseApplication.getApp().getSpUtils().put("appId", weChatPaymentEntity.getData().getAppid());
                // Each PayReq field is copied one to one from the server response, so the server
                // must return all of them.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayReq request = new PayReq();
                        request.appId = weChatPaymentEntity.getData().getAppid();
                        request.partnerId = weChatPaymentEntity.getData().getPartnerid();
                        request.prepayId = weChatPaymentEntity.getData().getPrepayid();
                        request.packageValue = weChatPaymentEntity.getData().getPackages();
                        request.nonceStr = weChatPaymentEntity.getData().getNoncestr();
                        request.timeStamp = weChatPaymentEntity.getData().getTimestamp();
                        request.sign = weChatPaymentEntity.getData().getSign();
                        msgApi.sendReq(request);
                    }
                };
                // Kept so that onMessageEvent can open the order dialog for this order once the
                // event arrives.
                orderId = weChatPaymentEntity.getData().getOrderId();
                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;
            case 4:
                T.show("该商品已售罄，请选择其他商品购买");
                break;
        }
    }

    /**
     * Runs on the main thread; a message of "1" opens the order dialog for the current orderId,
     * and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.message.equals("1")) {
            BuyOrderDialogFragment buyOrderDialogFragment = BuyOrderDialogFragment.newInstance(orderId);
            buyOrderDialogFragment.show(getSupportFragmentManager(), "buyOrderDialogFragment");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop pairs with the register in onStart, so each start adds
        // exactly one subscription.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; the call then falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Linear interpolation from start to end; with start 0, end 300 and fraction 0.25 it returns
     * 75.
     */
    class ExpandEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            MarginValue startMargin = (MarginValue) startValue;
            MarginValue endMargin = (MarginValue) endValue;
            // Returns a boxed float, which the update listeners read back with a float cast.
            float value = startMargin.getValue() + (fraction * (endMargin.getValue() - startMargin.getValue()));
            return value;
        }
    }

    /**
     * Runs the same interpolation backwards, from end to start, so the animators can pass
     * endpoints in the same order as the expand ones.
     */
    class ShrinkEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            MarginValue startMargin = (MarginValue) startValue;
            MarginValue endMargin = (MarginValue) endValue;
            // With start 0, end 300 and fraction 0.25 it returns 225, reaching 0 at fraction 1.
            float value = endMargin.getValue() - (fraction * (endMargin.getValue() - startMargin.getValue()));
            return value;
        }
    }

    /**
     * Wraps a float endpoint so both evaluators can read start and end values of one type.
     */
    class MarginValue {
        private float value;

        public MarginValue(float value) {
            super();
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     * Registered on every address dialog; each call, with either visibility value, fetches the
     * address list again through RetrofitProvider and rebuilds the same views as
     * requestUserAddress.
     */
    DialogVisibleListener dialogVisibleListener = new DialogVisibleListener() {
        @Override
        public void isDialogVisible(boolean isVisible) {
            // Request and delivery threads are set by RxSchedulers.setThread, and the result
            // handling below changes views.
            RetrofitProvider.getInstance().API().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"))
                    .compose(RxSchedulers.setThread())
                    .subscribe(new BaseObserver<UserAddressEntity>() {
                        @Override
                        protected void onRequestStart() {
                        }

                        @Override
                        protected void onSuccess(final UserAddressEntity entity) {
                            switch (entity.getState()) {
                                case 1:
                                    // Reset to 0 because an earlier state 4 response may have
                                    // pushed the pay-style block down by 100 dp while no address
                                    // existed.
                                    mParams1.topMargin = 0;
                                    paySelectedPayStyleLayout.setLayoutParams(mParams1);
                                    addAddressLayout.setVisibility(View.GONE);
                                    paySelectedAddressLayout.setVisibility(View.VISIBLE);
                                    userAddressRecycler.setItemAnimator(null);
                                    userAddressRecycler.setHasFixedSize(true);
                                    userAddressRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                                    final PayAddressListAdapter payAddressListAdapter = new PayAddressListAdapter(mContext, entity);
                                    userAddressRecycler.setAdapter(payAddressListAdapter);
                                    // Updated so the next address slide matches the refreshed list
                                    // length.
                                    addressSize = entity.getData().getObjectLists().size();
                                    addressMore.setEnabled(true);
                                    paymentOrderUserName.setText(entity.getData().getObjectLists().get(0).getName());
                                    paymentOrderUserPhone.setText(entity.getData().getObjectLists().get(0).getPhone());
                                    if (entity.getData().getObjectLists().get(0).getAddress().length() >= 15) {
                                        paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(0).getAddress().substring(0, 14) + "...");
                                    }
                                    if (entity.getData().getObjectLists().get(0).getAddress().length() < 15) {
                                        paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(0).getAddress());
                                    }
                                    // The first address of the refreshed list becomes the selected
                                    // one again, replacing any earlier choice.
                                    addId = entity.getData().getObjectLists().get(0).getAddId();
                                    payAddressListAdapter.setPayAddressOnClickListener(new PayAddressListAdapter.PayAddressOnClickListener() {
                                        @Override
                                        public void onSelected(int pos) {
                                            paymentOrderUserName.setText(entity.getData().getObjectLists().get(pos).getName());
                                            paymentOrderUserPhone.setText(entity.getData().getObjectLists().get(pos).getPhone());
                                            if (entity.getData().getObjectLists().get(pos).getAddress().length() >= 15) {
                                                paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(pos).getAddress().substring(0, 14) + "...");
                                            }
                                            if (entity.getData().getObjectLists().get(pos).getAddress().length() < 15) {
                                                paymentOrderUserAddress.setText("地址：" + entity.getData().getObjectLists().get(pos).getAddress());
                                            }
                                            addId = entity.getData().getObjectLists().get(pos).getAddId();
                                        }

                                        @Override
                                        public void onEditing(int pos) {
                                            PayUploadAddressDialog payUploadAddressDialog = PayUploadAddressDialog.newInstance(2, entity.getData().getObjectLists().get(pos));
                                            payUploadAddressDialog.setVisibleListener(dialogVisibleListener);
                                            payUploadAddressDialog.show(getSupportFragmentManager(), "payUploadAddressDialog");
                                        }
                                    });
                                    break;
                                // Same handling as requestUserAddress for state 4: the add-address
                                // layout returns and the pay-style block moves 100 dp down.
                                case 4:
                                    addAddressLayout.setVisibility(View.VISIBLE);
                                    paySelectedAddressLayout.setVisibility(View.GONE);
                                    mParams1.topMargin = ScreenUtils.dp2px(100, mContext);
                                    paySelectedPayStyleLayout.setLayoutParams(mParams1);
                                    addAddressBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PayUploadAddressDialog payUploadAddressDialog = PayUploadAddressDialog.newInstance(1, null);
                                            payUploadAddressDialog.setVisibleListener(dialogVisibleListener);
                                            payUploadAddressDialog.show(getSupportFragmentManager(), "payUploadAddressDialog");
                                        }
                                    });

                                    break;
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) {
                        }

                        @Override
                        protected void onRequestEnd() {
                        }
                    });
        }
    };
}
