/*
 * Connects a RecommendTypeAdapter item holder to its layout. The constructor looks up three image
 * views by id in the row view and stores them in the holder's fields, and unbind nulls those
 * fields again. ButterKnife.bind in the holder's constructor is what reaches this class.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class RecommendTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecommendTypeAdapter.ItemViewHolder target;

  @UiThread
  public RecommendTypeAdapter$ItemViewHolder_ViewBinding(RecommendTypeAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.itemLiveViewBroadcast = Utils.findRequiredViewAsType(source, R.id.item_live_view_broadcast, "field 'itemLiveViewBroadcast'", ImageView.class);
    target.itemLiveViewImage = Utils.findRequiredViewAsType(source, R.id.item_live_view_image, "field 'itemLiveViewImage'", ImageView.class);
    target.itemLiveViewImg = Utils.findRequiredViewAsType(source, R.id.item_live_view_img, "field 'itemLiveViewImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTypeAdapter.ItemViewHolder target = this.target;
    // A second unbind throws rather than passing silently; because target is cleared first, every
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLiveViewBroadcast = null;
    target.itemLiveViewImage = null;
    target.itemLiveViewImg = null;
  }
}
