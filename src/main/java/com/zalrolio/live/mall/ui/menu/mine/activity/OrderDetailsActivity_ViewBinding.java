/*
 * Looks up each view of the order detail layout by id under a source view and assigns it to the
 * matching package-visible field of OrderDetailsActivity. unbind sets all of those fields back to
 * null. No click listeners are attached here, because the activity sets them itself in
 * requestOrderDetail. Each lookup is required: a missing id or a view of the wrong type fails
 * binding with the quoted field name in the message.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a second unbind call can be detected and
   * rejected.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // The target is stored so unbind can later clear the same activity's fields.
    this.target = target;

    // Renaming or removing any of these ids in the layout breaks this binding as soon as the
    // activity is bound.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.orderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'orderShopName'", TextView.class);
    target.paymentOrderComImg = Utils.findRequiredViewAsType(source, R.id.payment_order_com_img, "field 'paymentOrderComImg'", ImageView.class);
    target.paymentOrderComDiscounts = Utils.findRequiredViewAsType(source, R.id.payment_order_com_discounts, "field 'paymentOrderComDiscounts'", TextView.class);
    target.paymentOrderComName = Utils.findRequiredViewAsType(source, R.id.payment_order_com_name, "field 'paymentOrderComName'", TextView.class);
    target.paymentOrderComPrice = Utils.findRequiredViewAsType(source, R.id.payment_order_com_price, "field 'paymentOrderComPrice'", TextView.class);
    target.comAllPrice = Utils.findRequiredViewAsType(source, R.id.comAllPrice, "field 'comAllPrice'", TextView.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.realPrice, "field 'realPrice'", TextView.class);
    target.showId = Utils.findRequiredViewAsType(source, R.id.showId, "field 'showId'", TextView.class);
    target.payMode = Utils.findRequiredViewAsType(source, R.id.payMode, "field 'payMode'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    // These fields are declared in a different place in the activity from where they are assigned
    // here, but that does not matter because each lookup is independent.
    target.imageState = Utils.findRequiredViewAsType(source, R.id.imageState, "field 'imageState'", ImageView.class);
    target.paymentOrderUserName = Utils.findRequiredViewAsType(source, R.id.payment_order_user_name, "field 'paymentOrderUserName'", TextView.class);
    target.paymentOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.payment_order_user_phone, "field 'paymentOrderUserPhone'", TextView.class);
    target.paymentOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.payment_order_user_address, "field 'paymentOrderUserAddress'", TextView.class);
    target.paymentOrderComRemarks = Utils.findRequiredViewAsType(source, R.id.payment_order_com_remarks, "field 'paymentOrderComRemarks'", TextView.class);
    target.orderDetailsState = Utils.findRequiredViewAsType(source, R.id.orderDetailsState, "field 'orderDetailsState'", TextView.class);
    target.orderDetailsTime = Utils.findRequiredViewAsType(source, R.id.orderDetailsTime, "field 'orderDetailsTime'", TextView.class);
    target.btnPaymentOrder1 = Utils.findRequiredViewAsType(source, R.id.btn_payment_order_1, "field 'btnPaymentOrder1'", TextView.class);
    target.btnPaymentOrder2 = Utils.findRequiredViewAsType(source, R.id.btn_payment_order_2, "field 'btnPaymentOrder2'", TextView.class);
    // btnPaymentLayout is bound as a RelativeLayout, so the layout must use that type for this id
    // or the typed lookup fails.
    target.btnPaymentLayout = Utils.findRequiredViewAsType(source, R.id.btn_payment_layout, "field 'btnPaymentLayout'", RelativeLayout.class);
    target.paymentOrderComLogistics = Utils.findRequiredViewAsType(source, R.id.payment_order_com_logistics, "field 'paymentOrderComLogistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so no code may update the views once this
    // has run.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.orderShopName = null;
    target.paymentOrderComImg = null;
    target.paymentOrderComDiscounts = null;
    target.paymentOrderComName = null;
    target.paymentOrderComPrice = null;
    target.comAllPrice = null;
    target.postage = null;
    target.totalPrice = null;
    target.realPrice = null;
    target.showId = null;
    target.payMode = null;
    target.payTime = null;
    target.imageState = null;
    target.paymentOrderUserName = null;
    target.paymentOrderUserPhone = null;
    target.paymentOrderUserAddress = null;
    target.paymentOrderComRemarks = null;
    target.orderDetailsState = null;
    target.orderDetailsTime = null;
    target.btnPaymentOrder1 = null;
    target.btnPaymentOrder2 = null;
    target.btnPaymentLayout = null;
    target.paymentOrderComLogistics = null;
  }
}
