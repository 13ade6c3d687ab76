/*
 * Connects the layout, price, checkbox, image, name, stock and discount fields of
 * PreSellComManageListAdapter.ItemViewHolder to the views of one presale row, and clears them on
 * unbind. Every lookup is by id under source and is required: it throws when the view is missing
 * or is not the stated class. unbind can run only once, since it nulls target and throws if it
 * finds target already null.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PreSellComManageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null marks a binder that has already been unbound.
   */
  private PreSellComManageListAdapter.ItemViewHolder target;

  @UiThread
  public PreSellComManageListAdapter$ItemViewHolder_ViewBinding(
      PreSellComManageListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.itemPerSellComLayout = Utils.findRequiredViewAsType(source, R.id.item_per_sell_com_layout, "field 'itemPerSellComLayout'", LinearLayout.class);
    target.itemPreSellComPrice = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_price, "field 'itemPreSellComPrice'", TextView.class);
    target.itemPreSellComCheckbox = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_checkbox, "field 'itemPreSellComCheckbox'", CheckBox.class);
    target.itemPreSellComImg = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_img, "field 'itemPreSellComImg'", ImageView.class);
    target.itemPreSellComName = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_name, "field 'itemPreSellComName'", TextView.class);
    target.itemPreSellComStock = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_stock, "field 'itemPreSellComStock'", TextView.class);
    target.itemPreSellComDiscounts = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_discounts, "field 'itemPreSellComDiscounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSellComManageListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so the binder stops referencing the holder,
    // and the holder then stops referencing the row's views.
    this.target = null;

    target.itemPerSellComLayout = null;
    target.itemPreSellComPrice = null;
    target.itemPreSellComCheckbox = null;
    target.itemPreSellComImg = null;
    target.itemPreSellComName = null;
    target.itemPreSellComStock = null;
    target.itemPreSellComDiscounts = null;
  }
}
