/*
 * Bottom-anchored dialog that turns the one commodity passed to newInstance into an order: it
 * shows the item, lets the user change the quantity, pick a delivery address and choose one of two
 * payment options, then places the order through Retrofit. onActivityCreated fills the item views,
 * loads the user's addresses and wires the confirm button. With state 1 it shows the address list
 * and preselects the first entry; with state 4 it shows an add-address prompt.
 * PayUploadAddressDialog is handed dialogVisibleListener, so each visibility report from it
 * fetches the addresses again. Arrow taps rotate an icon and animate a top margin so the section
 * below slides down or back up. A successful order dismisses this dialog and passes the payment
 * data to the parent ControllerPlayFragment.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.live_room.adapter.PayAddressListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class PaymentOrderDialogFragment extends DialogFragment {

    Unbinder unbinder;

    /**
     * Last value produced by whichever margin animator ran most recently; all four animators write
     * it before applying it as a top margin.
     */
    private float currentMargin;

    /**
     * The commodity read back from the arguments in onActivityCreated; price, postage, stock,
     * image and id all come from here, so any click handler that reads it depends on
     * onActivityCreated having run first.
     */
    private CommodityListBean.DataBean.ObjectListsBean objectListsBean;
    Button paymentOrderConfirm;
    ImageView paymentOrderComImg;
    TextView paymentOrderComDiscounts;
    TextView paymentOrderComName;
    TextView paymentOrderComPrice;
    TextView paymentOrderComPostage;
    TextView paymentOrderComNum;

    ImageView addressMore;
    ImageView payStyleMore;
    RelativeLayout LeaveMessageLayout;
    RecyclerView userAddressRecycler;
    RelativeLayout paySelectedPayStyleLayout;
    TextView paymentOrderUserName;

    TextView paymentOrderUserPhone;
    TextView paymentOrderUserAddress;
    TextView payTotalPrice;
    TextView addAddressBtn;
    LinearLayout addAddressLayout;
    RelativeLayout paySelectedAddressLayout;
    CheckBox checkboxPayStyle1;
    CheckBox checkboxPayStyle2;
    EditText LeaveMessage;

    /**
     * Layout params of LeaveMessageLayout, captured once and then changed in place by the
     * pay-style margin animators; re-setting them on the view is what makes the new margin take
     * effect.
     */
    private RelativeLayout.LayoutParams mParams;
    /**
     * Layout params of paySelectedPayStyleLayout, shared by the address-list animators and by both
     * address loaders, which push the section down by 100 dp or by the list height.
     */
    private RelativeLayout.LayoutParams mParams1;

    /**
     * Told true when the view is created and false when it is destroyed; may stay null, and every
     * call checks for that.
     */
    private DialogVisibleListener visibleListener;

    /**
     * Number of addresses from the last successful load; the address expand and shrink animators
     * turn it into a margin of 65 dp per entry.
     */
    private int addressSize;

    /**
     * Id of the address the order will ship to. It stays null until a load returns state 1, and
     * the confirm button refuses to order while it is null.
     */
    private String addId;

    /**
     * 是否展开动画。
     */
    private boolean isExpand = false;

    /**
     * Open state of the address list, flipped only when the arrow rotation ends; the address
     * reload also reads it to keep the pay-style section below an open list.
     */
    private boolean isExpand1 = false;

    /**
     * Stores the commodity in the arguments Bundle under "objectListsBean", the same key
     * onActivityCreated reads, so the bean is carried in saved state rather than in a field set
     * from outside.
     */
    public static PaymentOrderDialogFragment newInstance(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
        PaymentOrderDialogFragment fragment = new PaymentOrderDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("objectListsBean", objectListsBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses STYLE_NO_FRAME with R.style.DialogStyle; setStyle must run before the dialog is
     * created, which is why it sits in onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    /**
     * Inflates the layout, reports the dialog as visible, then looks up the views by hand and
     * binds ButterKnife so the click method is attached.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with container as root; for a DialogFragment this container is null, so the
        // returned view is the layout's own root.
        View view = inflater.inflate(R.layout.fr_dialog_payment_order, container);

        if (visibleListener != null) {
            visibleListener.isDialogVisible(true);
        }

        // Looks up every view first; nothing here is filled in until onActivityCreated.
        initView(view);

        //绑定的时候不能忘了
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Plain findViewById lookups for each widget field; the fields are read later by
     * onActivityCreated, the request callbacks and onViewClicked.
     */
    private void initView(View view) {

        paymentOrderConfirm = view.findViewById(R.id.payment_order_confirm);
        paymentOrderComImg = view.findViewById(R.id.payment_order_com_img);
        paymentOrderComDiscounts = view.findViewById(R.id.payment_order_com_discounts);
        paymentOrderComName = view.findViewById(R.id.payment_order_com_name);
        paymentOrderComPrice = view.findViewById(R.id.payment_order_com_price);
        paymentOrderComPostage = view.findViewById(R.id.payment_order_com_postage);
        paymentOrderComNum = view.findViewById(R.id.payment_order_com_num);
        addressMore = view.findViewById(R.id.address_more);
        payStyleMore = view.findViewById(R.id.pay_style_more);
        LeaveMessageLayout = view.findViewById(R.id.LeaveMessageLayout);
        userAddressRecycler = view.findViewById(R.id.user_address_recycler);
        paySelectedPayStyleLayout = view.findViewById(R.id.pay_selected_pay_style_layout);
        paymentOrderUserName = view.findViewById(R.id.payment_order_user_name);
        paymentOrderUserPhone = view.findViewById(R.id.payment_order_user_phone);
        paymentOrderUserAddress = view.findViewById(R.id.payment_order_user_address);
        payTotalPrice = view.findViewById(R.id.pay_totalPrice);
        addAddressBtn = view.findViewById(R.id.add_address_btn);
        addAddressLayout = view.findViewById(R.id.add_address_layout);
        paySelectedAddressLayout = view.findViewById(R.id.pay_selected_address_layout);
        checkboxPayStyle1 = view.findViewById(R.id.checkbox_pay_style_1);
        checkboxPayStyle2 = view.findViewById(R.id.checkbox_pay_style_2);
        LeaveMessage = view.findViewById(R.id.LeaveMessage);
    }

    /**
     * Runs after the views exist, so it can fill them from the arguments, start the address
     * request and set the confirm handler.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置底部弹出动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        // A tap outside the dialog cancels it like a back press.
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消

        // Same key that newInstance wrote; a missing entry leaves the bean null and the next lines
        // would throw.
        objectListsBean = (CommodityListBean.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean");

        RequestOptions requestOptions = new RequestOptions();
        // The placeholder shows until the image loads.
        requestOptions.placeholder(R.mipmap.blank_image);
        Glide.with(getActivity())
                .load(objectListsBean.getImg())
                .apply(requestOptions)
                .into(paymentOrderComImg);

        paymentOrderComName.setText(objectListsBean.getName());

        // Pinkage state 0 shows "不包邮", any other value shows "包邮".
        if (objectListsBean.getPinkageState() == 0) {
            paymentOrderComDiscounts.setText("不包邮");
        } else {
            paymentOrderComDiscounts.setText("包邮");
        }

        // The quantity is written as the fixed " x 1" here, matching the starting count that the
        // layout is expected to hold.
        paymentOrderComPrice.setText("￥" + String.valueOf(objectListsBean.getPrice()) + " x 1");

        paymentOrderComPostage.setText("邮费 ￥" + String.valueOf(objectListsBean.getPostage()));

        // Total is price times the shown count plus postage; with price 10, count 1 and postage 5
        // it shows 15. The count TextView must already hold an integer, or parseInt throws.
        payTotalPrice.setText((objectListsBean.getPrice() * Integer.parseInt(paymentOrderComNum.getText().toString()) + objectListsBean.getPostage()) + "");


        // Both params objects are captured only here, after inflation and before any click can
        // reach the animators that change them.
        mParams = (RelativeLayout.LayoutParams) LeaveMessageLayout.getLayoutParams();
        mParams1 = (RelativeLayout.LayoutParams) paySelectedPayStyleLayout.getLayoutParams();


        // Starts with the first payment option selected; onViewClicked keeps the two boxes
        // mutually exclusive from then on.
        checkboxPayStyle1.setChecked(true);


        // Loads the addresses for the userId kept in SpUtils; only states 1 and 4 change the
        // screen, any other state and any failure leave it as inflated.
        RetrofitProvider.getInstance().API().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"))
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<UserAddressEntity>() {

                    @Override
                    protected void onSuccess(UserAddressEntity userAddressEntity) {
                        // State 1 means addresses exist, state 4 means there are none yet.
                        switch (userAddressEntity.getState()) {
                            case 1:

                                addAddressLayout.setVisibility(View.GONE);

                                paySelectedAddressLayout.setVisibility(View.VISIBLE);

                                // The list is rebuilt with a new adapter on every load, with no
                                // item animation and a fixed size.
                                userAddressRecycler.setItemAnimator(null);
                                userAddressRecycler.setHasFixedSize(true);
                                userAddressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                                PayAddressListAdapter adapter = new PayAddressListAdapter(getActivity(), userAddressEntity);

                                userAddressRecycler.setAdapter(adapter);

                                // Kept for the address animators, which size the margin from it.
                                addressSize = userAddressEntity.getData().getObjectLists().size();

                                // The arrow that opens the list becomes usable once the list has
                                // data.
                                addressMore.setEnabled(true);

                                // The first entry becomes the default choice, so state 1 is taken
                                // to carry at least one address, since get(0) is read.
                                paymentOrderUserName.setText(userAddressEntity.getData().getObjectLists().get(0).getName());

                                paymentOrderUserPhone.setText(userAddressEntity.getData().getObjectLists().get(0).getPhone());

                                // Addresses of 15 characters or more are cut to their first 14
                                // characters plus "..."; a 20-character address shows 14
                                // characters then "...", one of 14 shows in full.
                                if (userAddressEntity.getData().getObjectLists().get(0).getAddress().length() >= 15) {
                                    paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(0).getAddress().substring(0, 14) + "...");
                                }

                                if (userAddressEntity.getData().getObjectLists().get(0).getAddress().length() < 15) {
                                    paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(0).getAddress());
                                }

                                // Without this the confirm button would refuse to order even
                                // though an address is shown.
                                addId = userAddressEntity.getData().getObjectLists().get(0).getAddId();

                                // Row taps come back by position into the same entity this load
                                // received, so a selection always matches the list on screen.
                                adapter.setPayAddressOnClickListener(new PayAddressListAdapter.PayAddressOnClickListener() {
                                    @Override
                                    public void onSelected(int position) {

                                        paymentOrderUserName.setText(userAddressEntity.getData().getObjectLists().get(position).getName());

                                        paymentOrderUserPhone.setText(userAddressEntity.getData().getObjectLists().get(position).getPhone());

                                        if (userAddressEntity.getData().getObjectLists().get(position).getAddress().length() >= 15) {
                                            paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(position).getAddress().substring(0, 14) + "...");
                                        }

                                        if (userAddressEntity.getData().getObjectLists().get(position).getAddress().length() < 15) {
                                            paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(position).getAddress());
                                        }

                                        addId = userAddressEntity.getData().getObjectLists().get(position).getAddId();

                                    }

                                    @Override
                                    public void onEditing(int position) {
                                        PayUploadAddressDialog dialog = PayUploadAddressDialog.newInstance(2, userAddressEntity.getData().getObjectLists().get(position));
                                        dialog.setVisibleListener(dialogVisibleListener);
                                        dialog.show(getChildFragmentManager(), "payUploadAddressDialog");
                                    }
                                });

                                break;
                            case 4:
                                addAddressLayout.setVisibility(View.VISIBLE);

                                paySelectedAddressLayout.setVisibility(View.GONE);

                                // With no addresses, the pay-style section is moved down 100 dp
                                // under the add-address prompt; the reload listener sets it back
                                // once addresses exist.
                                mParams1.topMargin = ScreenUtils.dp2px(100, getActivity());
                                paySelectedPayStyleLayout.setLayoutParams(mParams1);

                                addAddressBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Opens PayUploadAddressDialog with mode 1 and no entry,
                                        // wired to dialogVisibleListener so the address list
                                        // reloads and state 1 takes over when it reports.
                                        PayUploadAddressDialog dialog = PayUploadAddressDialog.newInstance(1, null);
                                        dialog.setVisibleListener(dialogVisibleListener);
                                        dialog.show(getChildFragmentManager(), "payUploadAddressDialog");


                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });


        // Places the order. The handler's leaveMessage field is reassigned on every tap before
        // either request reads it.
        paymentOrderConfirm.setOnClickListener(new View.OnClickListener() {
            String leaveMessage;

            @Override
            public void onClick(View view) {

                // No address has been loaded or chosen yet, so no request is sent.
                if (addId == null) {
                    T.show("请选择收货地址");
                } else {

                    // Disabled while a request is in flight so a second tap cannot place a
                    // duplicate order; onRequestEnd enables it again.
                    paymentOrderConfirm.setEnabled(false);

                    // An empty note is replaced by a fixed default text, so the request never
                    // sends an empty message.
                    if (!LeaveMessage.getText().toString().isEmpty()) {
                        leaveMessage = LeaveMessage.getText().toString();
                    } else {
                        leaveMessage = "卖家暂无备注～";
                    }

                    // The second option sends payment type 2 through aliPayCommodity, with the
                    // quantity from the count view, the chosen address and the note.
                    if (checkboxPayStyle2.isChecked()) {
                        RetrofitProvider.getInstance().API().aliPayCommodity(BaseApplication.getApp().getSpUtils().getString("userId")
                                , objectListsBean.getComId(), addId
                                , Integer.parseInt(paymentOrderComNum.getText().toString().trim())
                                , 2, leaveMessage)
                                .compose(RxSchedulers.setThread())
                                .subscribe(new BaseObserver<PaymentOrderEntity>() {
                                    @Override
                                    protected void onSuccess(PaymentOrderEntity paymentOrderEntity) {
                                        // State 1 hands off and closes this dialog; state 4 means
                                        // sold out; any other state only re-enables the button.
                                        switch (paymentOrderEntity.getState()) {
                                            //支付宝方式下单购买商品
                                            case 1:

                                                // The parent is cast to ControllerPlayFragment, so
                                                // this dialog must be shown from that fragment's
                                                // child fragment manager.
                                                dismiss();

                                                ((ControllerPlayFragment) getParentFragment()).showBuyOrderDialog(paymentOrderEntity.getData().getSign(), paymentOrderEntity.getData().getOrderId());

                                                break;
                                            //该商品已售完
                                            case 4:

                                                T.show("该商品已售罄，请选择其他商品购买");

                                                break;
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                                    }

                                    @Override
                                    protected void onRequestStart() {
                                    }

                                    @Override
                                    protected void onRequestEnd() {
                                        // Runs once the request finishes, so the button can be
                                        // tapped again after a sold-out reply or any other
                                        // unhandled state.
                                        paymentOrderConfirm.setEnabled(true);
                                    }
                                });
                    }

                    // The first option sends payment type 1 through weChatPay. These two checks
                    // are separate ifs, and onViewClicked keeps only one box checked, so one
                    // request goes out per tap.
                    if (checkboxPayStyle1.isChecked()) {
                        RetrofitProvider.getInstance().API().weChatPay(BaseApplication.getApp().getSpUtils().getString("userId"), objectListsBean.getComId(), addId, Integer.parseInt(paymentOrderComNum.getText().toString().trim()), 1, leaveMessage)
                                .compose(RxSchedulers.setThread())
                                .subscribe(new BaseObserver<WeChatPaymentEntity>() {
                                    @Override
                                    protected void onSuccess(WeChatPaymentEntity weChatPaymentEntity) {

                                        // Same state handling as the other payment path, but the
                                        // whole response entity goes to the parent together with
                                        // the order id.
                                        switch (weChatPaymentEntity.getState()) {
                                            //微信方式下单购买商品
                                            case 1:

                                                dismiss();

                                                ((ControllerPlayFragment) getParentFragment()).WeChatPayOrderDialog(weChatPaymentEntity, weChatPaymentEntity.getData().getOrderId());

                                                break;
                                            //该商品已售完
                                            case 4:

                                                T.show("该商品已售罄，请选择其他商品购买");

                                                break;
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                                    }

                                    @Override
                                    protected void onRequestStart() {

                                    }

                                    @Override
                                    protected void onRequestEnd() {
                                        // Re-enables confirm at the end of the request, as on the
                                        // other path.
                                        paymentOrderConfirm.setEnabled(true);
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Passed to every PayUploadAddressDialog this dialog opens. Each call, whether visible is true
     * or false, fetches the addresses again and redraws the section the same way onActivityCreated
     * does.
     */
    DialogVisibleListener dialogVisibleListener = new DialogVisibleListener() {
        @Override
        public void isDialogVisible(boolean visible) {
            RetrofitProvider.getInstance().API().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"))
                    .compose(RxSchedulers.setThread())
                    .subscribe(new BaseObserver<UserAddressEntity>() {
                        @Override
                        protected void onSuccess(UserAddressEntity userAddressEntity) {
                            switch (userAddressEntity.getState()) {
                                case 1:
                                    // Undoes the 100 dp offset that was set while there were no
                                    // addresses, keeping room for the list while it is expanded.
                                    mParams1.topMargin = isExpand1 ? ScreenUtils.dp2px(userAddressEntity.getData().getObjectLists().size() * 65, getActivity()) : 0;

                                    // Applies the margin worked out above; with the list open and
                                    // 3 addresses the margin is 195 dp in pixels, with the list
                                    // closed it is 0.
                                    paySelectedPayStyleLayout.setLayoutParams(mParams1);

                                    addAddressLayout.setVisibility(View.GONE);

                                    paySelectedAddressLayout.setVisibility(View.VISIBLE);

                                    userAddressRecycler.setItemAnimator(null);
                                    userAddressRecycler.setHasFixedSize(true);
                                    userAddressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                                    // A fresh adapter and a fresh click listener replace the old
                                    // ones, so positions index into the newly loaded list.
                                    PayAddressListAdapter adapter = new PayAddressListAdapter(getActivity(), userAddressEntity);

                                    userAddressRecycler.setAdapter(adapter);

                                    // Updated before any later expand or shrink, so the next
                                    // animation uses the new count.
                                    addressSize = userAddressEntity.getData().getObjectLists().size();

                                    addressMore.setEnabled(true);

                                    // After a reload the first entry is chosen again, even if
                                    // another was picked earlier.
                                    paymentOrderUserName.setText(userAddressEntity.getData().getObjectLists().get(0).getName());

                                    paymentOrderUserPhone.setText(userAddressEntity.getData().getObjectLists().get(0).getPhone());

                                    if (userAddressEntity.getData().getObjectLists().get(0).getAddress().length() >= 15) {
                                        paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(0).getAddress().substring(0, 14) + "...");
                                    }

                                    if (userAddressEntity.getData().getObjectLists().get(0).getAddress().length() < 15) {
                                        paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(0).getAddress());
                                    }

                                    // Resets the order's address to the first entry of the new
                                    // list.
                                    addId = userAddressEntity.getData().getObjectLists().get(0).getAddId();


                                    adapter.setPayAddressOnClickListener(new PayAddressListAdapter.PayAddressOnClickListener() {
                                        @Override
                                        public void onSelected(int position) {
                                            paymentOrderUserName.setText(userAddressEntity.getData().getObjectLists().get(position).getName());

                                            paymentOrderUserPhone.setText(userAddressEntity.getData().getObjectLists().get(position).getPhone());

                                            if (userAddressEntity.getData().getObjectLists().get(position).getAddress().length() >= 15) {
                                                paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(position).getAddress().substring(0, 14) + "...");
                                            }

                                            if (userAddressEntity.getData().getObjectLists().get(position).getAddress().length() < 15) {
                                                paymentOrderUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(position).getAddress());
                                            }

                                            addId = userAddressEntity.getData().getObjectLists().get(position).getAddId();
                                        }

                                        @Override
                                        public void onEditing(int position) {

                                            // Editing from a reloaded list uses the same listener,
                                            // so the list stays current after repeated edits.
                                            PayUploadAddressDialog dialog = PayUploadAddressDialog.newInstance(2, userAddressEntity.getData().getObjectLists().get(position));
                                            dialog.setVisibleListener(dialogVisibleListener);
                                            dialog.show(getChildFragmentManager(), "payUploadAddressDialog");

                                        }
                                    });

                                    break;
                                case 4:
                                    addAddressLayout.setVisibility(View.VISIBLE);

                                    paySelectedAddressLayout.setVisibility(View.GONE);

                                    // Repeats the no-address layout: prompt shown, list hidden,
                                    // pay-style section pushed down 100 dp.
                                    mParams1.topMargin = ScreenUtils.dp2px(100, getActivity());
                                    paySelectedPayStyleLayout.setLayoutParams(mParams1);

                                    addAddressBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            PayUploadAddressDialog dialog = PayUploadAddressDialog.newInstance(1, null);
                                            dialog.setVisibleListener(dialogVisibleListener);
                                            dialog.show(getChildFragmentManager(), "payUploadAddressDialog");


                                        }
                                    });
                                    break;
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) {

                        }

                        @Override
                        protected void onRequestStart() {

                        }

                        @Override
                        protected void onRequestEnd() {

                        }
                    });
        }
    };

    /**
     * Sizes the window each time the dialog resumes: full screen width, anchored to the bottom.
     */
    @Override
    public void onResume() {
        // 设置宽度为屏宽, 靠近屏幕底部。
        Window win = getDialog().getWindow();
        // Gravity is set before super.onResume so the window is placed at the bottom when it is
        // shown.
        win.setGravity(Gravity.BOTTOM);
        super.onResume();

        DisplayMetrics dm = new DisplayMetrics();
        // Reads the activity display's size in pixels to size the dialog from it.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();

        lp.width = dm.widthPixels; // 宽度
        // Divides before multiplying, so a 1920-pixel screen gives 384 * 4 = 1536, and 1921 pixels
        // also gives 1536.
        lp.height = dm.heightPixels / 5 * 4;
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * Only calls super; the order success paths call it before handing off to the parent.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Reports the dialog as hidden and releases the ButterKnife binding created in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (visibleListener != null) {
            visibleListener.isDialogVisible(false);
        }

        unbinder.unbind();
    }

    /**
     * Must be called before the view is created to get the visible=true report from onCreateView.
     */
    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }


    /**
     * Reached through the ButterKnife binding; it handles the quantity buttons, the two arrows and
     * the two payment boxes.
     */
    @OnClick({R.id.checkbox_pay_style_1, R.id.checkbox_pay_style_2, R.id.payment_order_com_num_add, R.id.payment_order_com_num_less, R.id.pay_style_more, R.id.address_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_order_com_num_add:

                // Adds one only while the count is below the stock from getAmount; at the limit it
                // shows "库存不足" and the count stays the same.
                if (Integer.parseInt(paymentOrderComNum.getText().toString()) < objectListsBean.getAmount()) {

                    paymentOrderComNum.setText((Integer.parseInt(paymentOrderComNum.getText().toString()) + 1) + "");

                } else {
                    T.show("库存不足");
                }

                // The price line and the total are rebuilt from the new count; price 10, postage
                // 5, count 3 gives "￥10 x 3" and a total of 35.
                paymentOrderComPrice.setText("￥" + String.valueOf(objectListsBean.getPrice()) + " x " + Integer.parseInt(paymentOrderComNum.getText().toString()));

                payTotalPrice.setText((objectListsBean.getPrice() * Integer.parseInt(paymentOrderComNum.getText().toString()) + objectListsBean.getPostage()) + "");

                break;
            case R.id.payment_order_com_num_less:

                // The count never goes below 1; at 1 the text is set to "1" again.
                if (Integer.parseInt(paymentOrderComNum.getText().toString()) > 1) {

                    paymentOrderComNum.setText((Integer.parseInt(paymentOrderComNum.getText().toString()) - 1) + "");

                } else {
                    paymentOrderComNum.setText("1");
                }

                paymentOrderComPrice.setText("￥" + String.valueOf(objectListsBean.getPrice()) + " x " + Integer.parseInt(paymentOrderComNum.getText().toString()));

                payTotalPrice.setText((objectListsBean.getPrice() * Integer.parseInt(paymentOrderComNum.getText().toString()) + objectListsBean.getPostage()) + "");

                break;
            case R.id.pay_style_more:

                // The flag changes only when the rotation ends, so the second check below still
                // sees the old value on the same tap and only one of the two animations starts.
                if (!isExpand) {
                    ImageExpandAnimator(payStyleMore);
                }

                if (isExpand) {
                    ImageShrinkAnimator(payStyleMore);
                }

                break;
            case R.id.address_more:

                // The list is shown before the expand runs and hidden before the shrink, so the
                // section below slides into or out of space the list takes up.
                if (!isExpand1) {
                    //展开所有地址布局
                    userAddressRecycler.setVisibility(View.VISIBLE);
                    ImageExpandAnimator1(addressMore);
                }
                if (isExpand1) {
                    //关闭所有地址布局
                    userAddressRecycler.setVisibility(View.GONE);
                    ImageShrinkAnimator1(addressMore);
                }

                break;
            // Tapping either box checks it and clears the other, so there is always exactly one
            // payment option selected.
            case R.id.checkbox_pay_style_1:
                checkboxPayStyle1.setChecked(true);
                checkboxPayStyle2.setChecked(false);
                break;
            case R.id.checkbox_pay_style_2:
                checkboxPayStyle2.setChecked(true);
                checkboxPayStyle1.setChecked(false);
                break;
        }
    }

    /**
     * Rotates the pay-style arrow to 180 degrees over 230 ms; as it starts it begins the
     * LeaveMessageLayout margin animation, which runs for the same time.
     */
    private void ImageExpandAnimator(final ImageView imageView) {

        // Disabled until the rotation ends so a quick second tap cannot start the opposite
        // animation while the flag is still changing.
        imageView.setEnabled(false);

        imageView.animate().rotation(180).setDuration(230).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 动画结束的时候把，切换按钮的状态该变为展开。
                isExpand = true;
                imageView.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // 开始展开动画。
                startExpandAnimator();

            }
        });
    }

    /**
     * Rotates the pay-style arrow back to 0 degrees and, as it starts, slides LeaveMessageLayout
     * back up; the arrow is enabled again when it ends.
     */
    private void ImageShrinkAnimator(final ImageView imageView) {

        imageView.setEnabled(false);

        imageView.animate().rotation(0).setDuration(230).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 动画结束的时候把，切换按钮的状态该变为未展开。
                isExpand = false;
                imageView.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // 开始收缩动画。
                startShrinkAnimator();

            }
        });

    }


    /**
     * Rotates the address arrow to 180 degrees and, as it starts, animates the pay-style section
     * down by the list height.
     */
    private void ImageExpandAnimator1(final ImageView imageView) {

        imageView.setEnabled(false);

        imageView.animate().rotation(180).setDuration(230).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 动画结束的时候把，切换按钮的状态该变为展开。
                isExpand1 = true;
                imageView.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // 开始展开动画。
                startExpandAnimator1();

            }
        });
    }

    /**
     * Rotates the address arrow back to 0 degrees and, as it starts, animates the pay-style
     * section back up to margin 0.
     */
    private void ImageShrinkAnimator1(final ImageView imageView) {

        imageView.setEnabled(false);

        imageView.animate().rotation(0).setDuration(230).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 动画结束的时候把，切换按钮的状态该变为未展开。
                isExpand1 = false;
                imageView.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // 开始收缩动画。
                startShrinkAnimator1();

            }
        });

    }


    /**
     * Animates LeaveMessageLayout's top margin from 0 to 100 dp over 230 ms; halfway through, the
     * margin is 50 dp in pixels.
     */
    private void startExpandAnimator() {

        ValueAnimator valueAnimator;

        valueAnimator = ValueAnimator.ofObject(new ExpandEvaluator(),
                new MarginValue(0), new MarginValue(ScreenUtils.dp2px(100, getActivity())));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Both evaluators return a boxed float, which is why the cast to Float holds.
                currentMargin = (Float) animation.getAnimatedValue();

                // The cast drops the fractional part of the pixel margin; setting the params again
                // requests a new layout at that margin.
                mParams.topMargin = (int) currentMargin;
                LeaveMessageLayout.setLayoutParams(mParams);
            }
        });

        valueAnimator.setDuration(230);
        valueAnimator.start();
    }

    /**
     * Uses the same 0 and 100 dp endpoints as the expand, but ShrinkEvaluator runs them from the
     * end to the start, so the margin goes from 100 dp to 0.
     */
    private void startShrinkAnimator() {

        ValueAnimator valueAnimator;

        valueAnimator = ValueAnimator.ofObject(new ShrinkEvaluator(),
                new MarginValue(0), new MarginValue(ScreenUtils.dp2px(100, getActivity())));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                currentMargin = (Float) animation.getAnimatedValue();

                mParams.topMargin = (int) currentMargin;
                LeaveMessageLayout.setLayoutParams(mParams);

            }
        });

        valueAnimator.setDuration(230);
        valueAnimator.start();
    }


    /**
     * Sizes the slide from addressSize at 65 dp per address; with 3 addresses the pay-style
     * section moves from 0 down to 195 dp.
     */
    private void startExpandAnimator1() {

        ValueAnimator valueAnimator;

        valueAnimator = ValueAnimator.ofObject(new ExpandEvaluator(),
                new MarginValue(0), new MarginValue(ScreenUtils.dp2px(addressSize * 65, getActivity())));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                currentMargin = (Float) animation.getAnimatedValue();

                mParams1.topMargin = (int) currentMargin;
                paySelectedPayStyleLayout.setLayoutParams(mParams1);
            }
        });

        valueAnimator.setDuration(230);
        valueAnimator.start();
    }

    /**
     * Slides the pay-style section from addressSize * 65 dp back to 0, again using the same
     * endpoints with ShrinkEvaluator.
     */
    private void startShrinkAnimator1() {

        ValueAnimator valueAnimator;

        valueAnimator = ValueAnimator.ofObject(new ShrinkEvaluator(),
                new MarginValue(0), new MarginValue(ScreenUtils.dp2px(addressSize * 65, getActivity())));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                currentMargin = (Float) animation.getAnimatedValue();

                mParams1.topMargin = (int) currentMargin;
                paySelectedPayStyleLayout.setLayoutParams(mParams1);

            }
        });

        valueAnimator.setDuration(230);
        valueAnimator.start();
    }


    /**
     * Wraps one margin endpoint so the object-based ValueAnimator can carry it; the evaluators
     * unwrap it.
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

    /**
     * Straight linear interpolation from start to end: with 0 and 100, fraction 0.25 gives 25.
     */
    class ExpandEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            MarginValue value = (MarginValue) startValue;

            MarginValue value2 = (MarginValue) endValue;

            return value.getValue() + fraction * (value2.getValue() - value.getValue());
        }
    }

    /**
     * Runs the range backwards, from end to start: with 0 and 100, fraction 0.25 gives 75 and
     * fraction 1 gives 0, so callers pass the same order of endpoints as for expanding.
     */
    class ShrinkEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            MarginValue value = (MarginValue) startValue;

            MarginValue value2 = (MarginValue) endValue;

            return value2.getValue() - fraction * (value2.getValue() - value.getValue());
        }
    }

}
