/*
 * Binds the thirteen view fields of an order-list row holder to the views with matching ids inside
 * one row view, and clears those fields again on unbind. The constructor fills every field at
 * once, so all thirteen ids must exist in the row layout with the declared view classes. unbind
 * nulls the target reference before nulling the fields, so a binding can be released only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null value here as its only
   * sign that the bindings were already cleared.
   */
  private AnchorOrderListAdapter.ItemViewHolder target;

  @UiThread
  public AnchorOrderListAdapter$ItemViewHolder_ViewBinding(AnchorOrderListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing from source or the view has
    // another class, with the quoted field name in the message, so a layout mismatch fails when
    // the holder is created rather than later during bind.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field 'orderState'", TextView.class);
    target.AnchorDetailsLayout = Utils.findRequiredViewAsType(source, R.id.AnchorDetailsLayout, "field 'AnchorDetailsLayout'", RelativeLayout.class);
    target.commodityImage = Utils.findRequiredViewAsType(source, R.id.commodityImage, "field 'commodityImage'", ImageView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", TextView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.orderTotalPrice, "field 'orderTotalPrice'", TextView.class);
    target.commodityDetailsLayout = Utils.findRequiredViewAsType(source, R.id.commodityDetailsLayout, "field 'commodityDetailsLayout'", LinearLayout.class);
    target.orderOperation1 = Utils.findRequiredViewAsType(source, R.id.orderOperation1, "field 'orderOperation1'", TextView.class);
    target.orderOperation2 = Utils.findRequiredViewAsType(source, R.id.orderOperation2, "field 'orderOperation2'", TextView.class);
    target.orderOperation3 = Utils.findRequiredViewAsType(source, R.id.orderOperation3, "field 'orderOperation3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local first so the fields can still be cleared after
    // this.target is set to null.
    AnchorOrderListAdapter.ItemViewHolder target = this.target;
    // A second unbind call reaches here with null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userName = null;
    target.orderState = null;
    target.AnchorDetailsLayout = null;
    target.commodityImage = null;
    target.commodityPrice = null;
    target.commodityName = null;
    target.orderTime = null;
    target.orderTotalPrice = null;
    target.commodityDetailsLayout = null;
    target.orderOperation1 = null;
    target.orderOperation2 = null;
    target.orderOperation3 = null;
  }
}
