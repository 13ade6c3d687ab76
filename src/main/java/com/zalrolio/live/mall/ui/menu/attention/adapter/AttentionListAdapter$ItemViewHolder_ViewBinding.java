/*
 * Fills the nine view fields of one AttentionListAdapter row holder from that row's inflated view,
 * and clears them in unbind. Each lookup is required, so a layout lacking any of these ids, or
 * holding the wrong view type, fails while the holder is created. Besides the labels and images,
 * the row also contains its own RecyclerView, which the adapter later fills with a horizontal
 * image strip.
 */
package com.zalrolio.live.mall.ui.menu.attention.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AttentionListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AttentionListAdapter.ItemViewHolder target;

  @UiThread
  public AttentionListAdapter$ItemViewHolder_ViewBinding(AttentionListAdapter.ItemViewHolder target,
      View source) {
    // The holder is kept only so that unbind can later null the same fields.
    this.target = target;

    target.itemLiveViewState = Utils.findRequiredViewAsType(source, R.id.item_live_view_state, "field 'itemLiveViewState'", TextView.class);
    target.itemLiveLayout = Utils.findRequiredViewAsType(source, R.id.item_live_layout, "field 'itemLiveLayout'", FrameLayout.class);
    target.itemLiveBgImg = Utils.findRequiredViewAsType(source, R.id.item_live_bg_img, "field 'itemLiveBgImg'", ImageView.class);
    target.itemLiveUserImg = Utils.findRequiredViewAsType(source, R.id.item_live_userImg, "field 'itemLiveUserImg'", ImageView.class);
    target.itemLiveUserName = Utils.findRequiredViewAsType(source, R.id.item_live_userName, "field 'itemLiveUserName'", TextView.class);
    target.itemLiveViewBroadcast = Utils.findRequiredViewAsType(source, R.id.item_live_view_broadcast, "field 'itemLiveViewBroadcast'", ImageView.class);
    target.itemLiveHotNum = Utils.findRequiredViewAsType(source, R.id.item_live_hot_num, "field 'itemLiveHotNum'", TextView.class);
    target.itemLiveTitle = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'itemLiveTitle'", TextView.class);
    // This id is looked up inside the row's view, not the screen. Each row therefore gets its own
    // nested list, even if another layout uses the same id name.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws. After the first call this binding no longer refers to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLiveViewState = null;
    target.itemLiveLayout = null;
    target.itemLiveBgImg = null;
    target.itemLiveUserImg = null;
    target.itemLiveUserName = null;
    target.itemLiveViewBroadcast = null;
    target.itemLiveHotNum = null;
    target.itemLiveTitle = null;
    target.mRecycler = null;
  }
}
