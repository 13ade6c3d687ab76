/*
 * Connects PayOrderDetailsActivity's fields and clicks to views found under a root view. The
 * constructor looks up each required view and casts it to the field's type. For six clickable
 * views it also keeps the view and attaches a listener that forwards to onViewClicked. unbind sets
 * the fields to null and removes those listeners; a second unbind throws because target is already
 * null.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PayOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on that.
   */
  private PayOrderDetailsActivity target;

  /**
   * These six fields keep the clickable views so unbind can detach their listeners; each holds the
   * view assigned next to its lookup in the constructor.
   */
  private View view7f080201;

  private View view7f08007f;

  private View view7f08005e;

  private View view7f080061;

  private View view7f080080;

  private View view7f0801ff;

  @UiThread
  public PayOrderDetailsActivity_ViewBinding(PayOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderDetailsActivity_ViewBinding(final PayOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the root or the view has a different
    // type, naming the field in the message.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.imageState, "field 'imageState'", ImageView.class);
    target.orderDetailsState = Utils.findRequiredViewAsType(source, R.id.orderDetailsState, "field 'orderDetailsState'", TextView.class);
    target.orderDetailsTime = Utils.findRequiredViewAsType(source, R.id.orderDetailsTime, "field 'orderDetailsTime'", TextView.class);
    target.orderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'orderShopName'", TextView.class);
    target.paymentOrderComImg = Utils.findRequiredViewAsType(source, R.id.payment_order_com_img, "field 'paymentOrderComImg'", ImageView.class);
    target.paymentOrderComDiscounts = Utils.findRequiredViewAsType(source, R.id.payment_order_com_discounts, "field 'paymentOrderComDiscounts'", TextView.class);
    target.paymentOrderComName = Utils.findRequiredViewAsType(source, R.id.payment_order_com_name, "field 'paymentOrderComName'", TextView.class);
    target.paymentOrderComPrice = Utils.findRequiredViewAsType(source, R.id.payment_order_com_price, "field 'paymentOrderComPrice'", TextView.class);
    target.paymentOrderUserName = Utils.findRequiredViewAsType(source, R.id.payment_order_user_name, "field 'paymentOrderUserName'", TextView.class);
    target.paymentOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.payment_order_user_phone, "field 'paymentOrderUserPhone'", TextView.class);
    target.paymentOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.payment_order_user_address, "field 'paymentOrderUserAddress'", TextView.class);
    target.paymentOrderComRemarks = Utils.findRequiredViewAsType(source, R.id.payment_order_com_remarks, "field 'paymentOrderComRemarks'", TextView.class);
    // Views that also take clicks are found once with findRequiredView and cast separately, so the
    // same View can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.payment_order_address_editing, "field 'paymentOrderAddressEditing' and method 'onViewClicked'");
    target.paymentOrderAddressEditing = Utils.castView(view, R.id.payment_order_address_editing, "field 'paymentOrderAddressEditing'", ImageButton.class);
    view7f080201 = view;
    // Every listener forwards to the single onViewClicked, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Layout whose LayoutParams the activity animates; it is only bound, with no listener.
    target.paySelectedPayStyleLayout = Utils.findRequiredViewAsType(source, R.id.pay_selected_pay_style_layout, "field 'paySelectedPayStyleLayout'", RelativeLayout.class);
    target.showId = Utils.findRequiredViewAsType(source, R.id.showId, "field 'showId'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_pay_style_1, "field 'checkboxPayStyle1' and method 'onViewClicked'");
    target.checkboxPayStyle1 = Utils.castView(view, R.id.checkbox_pay_style_1, "field 'checkboxPayStyle1'", CheckBox.class);
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_pay_style_2, "field 'checkboxPayStyle2' and method 'onViewClicked'");
    target.checkboxPayStyle2 = Utils.castView(view, R.id.checkbox_pay_style_2, "field 'checkboxPayStyle2'", CheckBox.class);
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_style_more, "field 'payStyleMore' and method 'onViewClicked'");
    target.payStyleMore = Utils.castView(view, R.id.pay_style_more, "field 'payStyleMore'", ImageView.class);
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pay and cancel buttons have no field; only their views are kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_payment_order, "method 'onViewClicked'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onViewClicked'");
    view7f08005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderDetailsActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.imageState = null;
    target.orderDetailsState = null;
    target.orderDetailsTime = null;
    target.orderShopName = null;
    target.paymentOrderComImg = null;
    target.paymentOrderComDiscounts = null;
    target.paymentOrderComName = null;
    target.paymentOrderComPrice = null;
    target.paymentOrderUserName = null;
    target.paymentOrderUserPhone = null;
    target.paymentOrderUserAddress = null;
    target.paymentOrderComRemarks = null;
    target.paymentOrderAddressEditing = null;
    target.paySelectedPayStyleLayout = null;
    target.showId = null;
    target.payTime = null;
    target.checkboxPayStyle1 = null;
    target.checkboxPayStyle2 = null;
    target.payStyleMore = null;

    // Removing each listener breaks the link from the view back to the activity.
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
  }
}
