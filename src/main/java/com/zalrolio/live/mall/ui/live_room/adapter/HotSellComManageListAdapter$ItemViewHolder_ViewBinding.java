/*
 * Binds a hot-selling product row's holder to its nine views: the row container, price, image,
 * name, quantity, postage note and index texts, and two buttons. The constructor looks up each id
 * under the source view and stores the view in the holder field. unbind clears them all once, and
 * a second unbind throws because target is already null.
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

/**
 * Butter Knife生成的用于HotSellComManageListAdapter内部ItemViewHolder的数据绑定
 **/
public class HotSellComManageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; it is non-null only between construction and unbind.
     */
    private HotSellComManageListAdapter.ItemViewHolder target;       // ItemViewHolder对象

    /**
     * HotSellComManageListAdapter内部ItemViewHolder的数据绑定构造方法
     **/
    @UiThread
    public HotSellComManageListAdapter$ItemViewHolder_ViewBinding(HotSellComManageListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The row container is bound so that the adapter can attach the whole-row click listener
        // to it.
        target.itemHotSellComLayout = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_layout, "field 'itemHotSellComLayout'", RelativeLayout.class);

        target.itemHotSellComPrice = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_price, "field 'itemHotSellComPrice'", TextView.class);
        target.itemHotSellComImg = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_img, "field 'itemHotSellComImg'", ImageView.class);
        target.itemHotSellComName = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_name, "field 'itemHotSellComName'", TextView.class);
        target.itemHotSellComStock = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_stock, "field 'itemHotSellComStock'", TextView.class);
        target.itemHotSellComDiscounts = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_discounts, "field 'itemHotSellComDiscounts'", TextView.class);
        target.itemHotSellComIndex = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_index, "field 'itemHotSellComIndex'", TextView.class);
        // Both buttons are looked up as Button; any other view class under these ids makes the
        // lookup throw.
        target.itemHotSellComCancel = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_cancel, "field 'itemHotSellComCancel'", Button.class);
        target.itemHotSellComWindow = Utils.findRequiredViewAsType(source, R.id.item_hot_sell_com_window, "field 'itemHotSellComWindow'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSellComManageListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that a repeat call stops at the check above.
        this.target = null;

        // Dropping these references means the holder no longer points at the row's views once it
        // is unbound.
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
