/*
 * Connects a product row of the anchor product list to its views. The constructor looks up seven
 * required views (price, image, name, stock, discount text, state and the clickable row layout)
 * and stores them on the holder, and unbind clears each of them.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorComListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AnchorComListAdapter.ItemViewHolder target;

  @UiThread
  public AnchorComListAdapter$ItemViewHolder_ViewBinding(AnchorComListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with that id and type in the inflated row, and the quoted text
    // names the field if the lookup fails.
    target.itemPreSellComPrice = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_price, "field 'itemPreSellComPrice'", TextView.class);
    target.itemPreSellComImg = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_img, "field 'itemPreSellComImg'", ImageView.class);
    target.itemPreSellComName = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_name, "field 'itemPreSellComName'", TextView.class);
    target.itemPreSellComStock = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_stock, "field 'itemPreSellComStock'", TextView.class);
    target.itemPreSellComDiscounts = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_discounts, "field 'itemPreSellComDiscounts'", TextView.class);
    target.itemAnchorComManageLayout = Utils.findRequiredViewAsType(source, R.id.item_anchor_com_manage_layout, "field 'itemAnchorComManageLayout'", RelativeLayout.class);
    target.itemPreSellComState = Utils.findRequiredViewAsType(source, R.id.item_pre_sell_com_state, "field 'itemPreSellComState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorComListAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPreSellComPrice = null;
    target.itemPreSellComImg = null;
    target.itemPreSellComName = null;
    target.itemPreSellComStock = null;
    target.itemPreSellComDiscounts = null;
    target.itemAnchorComManageLayout = null;
    target.itemPreSellComState = null;
  }
}
