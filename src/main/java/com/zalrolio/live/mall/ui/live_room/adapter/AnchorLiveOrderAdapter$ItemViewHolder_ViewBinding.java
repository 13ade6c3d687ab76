/*
 * Connects an order row's holder to its layout views. The constructor looks up each id under the
 * source view and stores the cast view in the matching holder field, and unbind clears those
 * fields again. The binding keeps the holder in target between the two calls. Unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

/**
 * Butter Knife生成的用于AnchorLiveOrderAdapter内部ItemViewHolder的数据绑定
 **/
public class AnchorLiveOrderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. The constructor sets it and unbind nulls it, so null marks a
     * binding that has already been released.
     */
    private AnchorLiveOrderAdapter.ItemViewHolder target;       // ItemViewHolder对象

    /**
     * AnchorLiveOrderAdapter内部ItemViewHolder的数据绑定构造方法
     **/
    @UiThread
    public AnchorLiveOrderAdapter$ItemViewHolder_ViewBinding(AnchorLiveOrderAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Butter Knife's lookup throws an exception naming the field if the id is absent from
        // source or the view has another class, so the row layout must hold all seven ids.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);

        target.commodityImage = Utils.findRequiredViewAsType(source, R.id.commodityImage, "field 'commodityImage'", ImageView.class);
        target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", TextView.class);
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);

        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.orderTotalPrice, "field 'orderTotalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorLiveOrderAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call to unbind fails at the null check
        // above.
        this.target = null;

        target.userImage = null;
        target.userName = null;

        target.commodityImage = null;
        target.commodityPrice = null;
        target.commodityName = null;

        target.orderTime = null;
        target.orderTotalPrice = null;
    }
}
