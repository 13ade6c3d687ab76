/*
 * Connects a PaymentActivity to the views of its layout and later releases them. The two-argument
 * constructor looks up each required view by ID under a root view and writes it into the matching
 * activity field. For six clickable views it also attaches a listener that forwards the click to
 * the activity's single onViewClicked(View) handler. Each of those six views is also kept in a
 * field here, because unbind needs them to detach the listeners after it has nulled the activity's
 * fields. unbind may run only once per binding; a second call throws.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PaymentActivity target;
    /**
     * Each of these six fields holds one view that got a listener. In order they are address_more,
     * pay_style_more, the two pay-style checkboxes, then the quantity add and less buttons.
     */
    private View view7f080034;
    private View view7f0801ff;
    private View view7f08007f;
    private View view7f080080;
    private View view7f080207;
    private View view7f080208;

    /**
     * Uses the window's decor view as the search root, so every ID is looked up in the activity's
     * whole view tree; the activity's layout must already be set or the required lookups fail.
     */
    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an ID is missing under source, or its view has another type,
     * ButterKnife throws with the quoted field description, so the layout must contain all of
     * these views.
     */
    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        // Scratch variable, reused for each clickable view between its lookup and the attaching of
        // its listener.
        View view;
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.paymentOrderConfirm = Utils.findRequiredViewAsType(source, R.id.payment_order_confirm, "field 'paymentOrderConfirm'", Button.class);
        target.paymentOrderComImg = Utils.findRequiredViewAsType(source, R.id.payment_order_com_img, "field 'paymentOrderComImg'", ImageView.class);
        target.paymentOrderComDiscounts = Utils.findRequiredViewAsType(source, R.id.payment_order_com_discounts, "field 'paymentOrderComDiscounts'", TextView.class);
        target.paymentOrderComName = Utils.findRequiredViewAsType(source, R.id.payment_order_com_name, "field 'paymentOrderComName'", TextView.class);
        target.paymentOrderComPrice = Utils.findRequiredViewAsType(source, R.id.payment_order_com_price, "field 'paymentOrderComPrice'", TextView.class);
        target.paymentOrderComPostage = Utils.findRequiredViewAsType(source, R.id.payment_order_com_postage, "field 'paymentOrderComPostage'", TextView.class);
        target.paymentOrderComNum = Utils.findRequiredViewAsType(source, R.id.payment_order_com_num, "field 'paymentOrderComNum'", EditText.class);
        // Clickable views are found untyped first and then cast, so the same View can be stored
        // both in the activity field and in this binding's listener field.
        view = Utils.findRequiredView(source, R.id.address_more, "field 'addressMore' and method 'onViewClicked'");
        target.addressMore = Utils.castView(view, R.id.address_more, "field 'addressMore'", ImageView.class);
        view7f080034 = view;
        // Every listener passes on the clicked view itself, so the one onViewClicked(View) handler
        // must tell the six sources apart from that argument; the debouncing base class ignores a
        // click that arrives before the one it just handled has been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_style_more, "field 'payStyleMore' and method 'onViewClicked'");
        target.payStyleMore = Utils.castView(view, R.id.pay_style_more, "field 'payStyleMore'", ImageView.class);
        view7f0801ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.LeaveMessageLayout = Utils.findRequiredViewAsType(source, R.id.LeaveMessageLayout, "field 'LeaveMessageLayout'", RelativeLayout.class);
        target.userAddressRecycler = Utils.findRequiredViewAsType(source, R.id.user_address_recycler, "field 'userAddressRecycler'", RecyclerView.class);
        target.paySelectedPayStyleLayout = Utils.findRequiredViewAsType(source, R.id.pay_selected_pay_style_layout, "field 'paySelectedPayStyleLayout'", RelativeLayout.class);
        target.paymentOrderUserName = Utils.findRequiredViewAsType(source, R.id.payment_order_user_name, "field 'paymentOrderUserName'", TextView.class);
        target.paymentOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.payment_order_user_phone, "field 'paymentOrderUserPhone'", TextView.class);
        target.paymentOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.payment_order_user_address, "field 'paymentOrderUserAddress'", TextView.class);
        target.payTotalPrice = Utils.findRequiredViewAsType(source, R.id.pay_totalPrice, "field 'payTotalPrice'", TextView.class);
        target.addAddressBtn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'addAddressBtn'", TextView.class);
        target.addAddressLayout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'addAddressLayout'", LinearLayout.class);
        target.paySelectedAddressLayout = Utils.findRequiredViewAsType(source, R.id.pay_selected_address_layout, "field 'paySelectedAddressLayout'", RelativeLayout.class);
        // The pay-style checkboxes get the click listener too, so a tap both toggles the checkbox
        // and reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.checkbox_pay_style_1, "field 'checkboxPayStyle1' and method 'onViewClicked'");
        target.checkboxPayStyle1 = Utils.castView(view, R.id.checkbox_pay_style_1, "field 'checkboxPayStyle1'", CheckBox.class);
        view7f08007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_pay_style_2, "field 'checkboxPayStyle2' and method 'onViewClicked'");
        target.checkboxPayStyle2 = Utils.castView(view, R.id.checkbox_pay_style_2, "field 'checkboxPayStyle2'", CheckBox.class);
        view7f080080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.LeaveMessage = Utils.findRequiredViewAsType(source, R.id.LeaveMessage, "field 'LeaveMessage'", EditText.class);
        // The quantity add and less buttons get a listener but no activity field, so this binding
        // holds the only reference to them.
        view = Utils.findRequiredView(source, R.id.payment_order_com_num_add, "method 'onViewClicked'");
        view7f080207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_order_com_num_less, "method 'onViewClicked'");
        view7f080208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call it. Clearing target before anything else means a
     * second call hits the exception instead of repeating the cleanup on already-nulled fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object lives on; code that reads these fields after unbind sees null.
        target.mStatusBarHeight = null;
        target.mToolbar = null;
        target.content = null;
        target.paymentOrderConfirm = null;
        target.paymentOrderComImg = null;
        target.paymentOrderComDiscounts = null;
        target.paymentOrderComName = null;
        target.paymentOrderComPrice = null;
        target.paymentOrderComPostage = null;
        target.paymentOrderComNum = null;
        target.addressMore = null;
        target.payStyleMore = null;
        target.LeaveMessageLayout = null;
        target.userAddressRecycler = null;
        target.paySelectedPayStyleLayout = null;
        target.paymentOrderUserName = null;
        target.paymentOrderUserPhone = null;
        target.paymentOrderUserAddress = null;
        target.payTotalPrice = null;
        target.addAddressBtn = null;
        target.addAddressLayout = null;
        target.paySelectedAddressLayout = null;
        target.checkboxPayStyle1 = null;
        target.checkboxPayStyle2 = null;
        target.LeaveMessage = null;

        // Detaching the listeners stops late clicks from calling into the activity. These six
        // fields are non-null whenever target was, because a constructor that returns has set all
        // of them.
        view7f080034.setOnClickListener(null);
        view7f080034 = null;
        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
        view7f08007f.setOnClickListener(null);
        view7f08007f = null;
        view7f080080.setOnClickListener(null);
        view7f080080 = null;
        view7f080207.setOnClickListener(null);
        view7f080207 = null;
        view7f080208.setOnClickListener(null);
        view7f080208 = null;
    }
}
