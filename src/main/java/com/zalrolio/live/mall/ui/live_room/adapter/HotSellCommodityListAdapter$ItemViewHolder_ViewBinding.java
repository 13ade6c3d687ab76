/*
 * Connects the eight view fields of HotSellCommodityListAdapter.ItemViewHolder to views inside one
 * inflated row, and later disconnects them. The constructor runs when ButterKnife.bind is called
 * in the holder's constructor. It finds each field's view by id under the source view and casts it
 * to the field's type. unbind then drops the holder and nulls every field, and it can succeed only
 * once.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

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

public class HotSellCommodityListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, which treats null as a
   * sign that unbind has already run.
   */
  private HotSellCommodityListAdapter.ItemViewHolder target;

  @UiThread
  public HotSellCommodityListAdapter$ItemViewHolder_ViewBinding(
      HotSellCommodityListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. Utils.findRequiredViewAsType throws if the id is missing under
    // source or the view is of another class, and the quoted field name appears in the message. A
    // layout change therefore fails here at bind time instead of leaving a null field.
    target.itemHotSellComLayout = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_layout, "field 'itemHotSellComLayout'", RelativeLayout.class);
    target.itemHotSellComPrice = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_price, "field 'itemHotSellComPrice'", TextView.class);
    target.itemHotSellComImg = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_img, "field 'itemHotSellComImg'", ImageView.class);
    target.itemHotSellComName = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_name, "field 'itemHotSellComName'", TextView.class);
    target.itemHotSellComStock = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_stock, "field 'itemHotSellComStock'", TextView.class);
    target.itemHotSellComDiscounts = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_discounts, "field 'itemHotSellComDiscounts'", TextView.class);
    target.itemHotSellComIndex = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_index, "field 'itemHotSellComIndex'", TextView.class);
    target.itemHotSellComBuy = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_buy, "field 'itemHotSellComBuy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSellCommodityListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder stops holding the holder. The fields are then nulled
    // so the holder stops referencing the row's views.
    this.target = null;

    target.itemHotSellComLayout = null;
    target.itemHotSellComPrice = null;
    target.itemHotSellComImg = null;
    target.itemHotSellComName = null;
    target.itemHotSellComStock = null;
    target.itemHotSellComDiscounts = null;
    target.itemHotSellComIndex = null;
    target.itemHotSellComBuy = null;
  }
}
