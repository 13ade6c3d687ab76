package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

/**
 * Binds the nine views of a PersonalHotSellComAdapter row, covering the card layout, the texts,
 * the image and the two buttons, to the holder fields by id, and unbind sets them back to null.
 * ButterKnife.bind in the holder finds this class by its name, so the name and constructor must
 * match the holder.
 */
public class PersonalHotSellComAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PersonalHotSellComAdapter.ItemViewHolder target;

  @UiThread
  public PersonalHotSellComAdapter$ItemViewHolder_ViewBinding(
      PersonalHotSellComAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Every id is required. If one is missing, or its view is not the requested RelativeLayout,
    // TextView, ImageView or Button, the lookup throws an exception that names the field. The
    // hidden index text and window button are still looked up, so they must stay in the layout.
    target.itemHotSellComLayout = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_layout, "field 'itemHotSellComLayout'", RelativeLayout.class);
    target.itemHotSellComPrice = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_price, "field 'itemHotSellComPrice'", TextView.class);
    target.itemHotSellComImg = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_img, "field 'itemHotSellComImg'", ImageView.class);
    target.itemHotSellComName = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_name, "field 'itemHotSellComName'", TextView.class);
    target.itemHotSellComStock = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_stock, "field 'itemHotSellComStock'", TextView.class);
    target.itemHotSellComDiscounts = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_discounts, "field 'itemHotSellComDiscounts'", TextView.class);
    target.itemHotSellComIndex = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_index, "field 'itemHotSellComIndex'", TextView.class);
    target.itemHotSellComCancel = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_cancel, "field 'itemHotSellComCancel'", Button.class);
    target.itemHotSellComWindow = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_window, "field 'itemHotSellComWindow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHotSellComAdapter.ItemViewHolder target = this.target;
    // target also marks whether the holder is still bound. It is set to null before the fields are
    // cleared, so a second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHotSellComLayout = null;
    target.itemHotSellComPrice = null;
    target.itemHotSellComImg = null;
    target.itemHotSellComName = null;
    target.itemHotSellComStock = null;
    target.itemHotSellComDiscounts = null;
    target.itemHotSellComIndex = null;
    target.itemHotSellComCancel = null;
    target.itemHotSellComWindow = null;
  }
}
