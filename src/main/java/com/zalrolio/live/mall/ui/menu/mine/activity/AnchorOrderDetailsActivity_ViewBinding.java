/*
 * Connects the detail activity's view fields to the views in its layout, and disconnects them
 * again. The constructor looks up each id under a root view and casts it to the field's type,
 * failing on any missing view. unbind drops the stored activity and sets the same fields back to
 * null, and a second unbind throws.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class AnchorOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AnchorOrderDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content can be
   * found; must run on the UI thread.
   */
  @UiThread
  public AnchorOrderDetailsActivity_ViewBinding(AnchorOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so an id missing under source, or a view of another type, stops
   * binding with an exception naming the field.
   */
  @UiThread
  public AnchorOrderDetailsActivity_ViewBinding(AnchorOrderDetailsActivity target, View source) {
    // Kept so that unbind can later clear the same fields on the same activity.
    this.target = target;

    // The description "field 'mStatusBarHeight'" is what appears in the error message if this view
    // cannot be found or cast.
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
    target.imageState = Utils.findRequiredViewAsType(source, R.id.imageState, "field 'imageState'", ImageView.class);
    target.paymentOrderUserName = Utils.findRequiredViewAsType(source, R.id.payment_order_user_name, "field 'paymentOrderUserName'", TextView.class);
    target.paymentOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.payment_order_user_phone, "field 'paymentOrderUserPhone'", TextView.class);
    target.paymentOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.payment_order_user_address, "field 'paymentOrderUserAddress'", TextView.class);
    target.paymentOrderComRemarks = Utils.findRequiredViewAsType(source, R.id.payment_order_com_remarks, "field 'paymentOrderComRemarks'", TextView.class);
    target.orderDetailsState = Utils.findRequiredViewAsType(source, R.id.orderDetailsState, "field 'orderDetailsState'", TextView.class);
    target.orderDetailsTime = Utils.findRequiredViewAsType(source, R.id.orderDetailsTime, "field 'orderDetailsTime'", TextView.class);
    // The two action buttons are bound as TextView, matching the field types declared in the
    // activity.
    target.btnPaymentOrder1 = Utils.findRequiredViewAsType(source, R.id.btn_payment_order_1, "field 'btnPaymentOrder1'", TextView.class);
    target.btnPaymentOrder2 = Utils.findRequiredViewAsType(source, R.id.btn_payment_order_2, "field 'btnPaymentOrder2'", TextView.class);
    target.btnPaymentLayout = Utils.findRequiredViewAsType(source, R.id.btn_payment_layout, "field 'btnPaymentLayout'", RelativeLayout.class);
    // The content frame is bound last and is the frame the activity hands to LoadingController.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so this binding no longer holds the activity even while the fields
    // are being reset.
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views; the fields
    // follow the same order as in the constructor.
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
    target.content = null;
  }
}
