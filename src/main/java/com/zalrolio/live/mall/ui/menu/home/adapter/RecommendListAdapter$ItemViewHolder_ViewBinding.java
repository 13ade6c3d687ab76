/*
 * Wires the nine view fields of a RecommendListAdapter row holder. The constructor looks up each
 * id in the row view with Utils.findRequiredViewAsType and stores the view on the target, and
 * unbind drops the target and sets every field back to null. Each field-to-id pair here has to
 * match the @BindView annotation on the holder, and a view that is missing or of the wrong type
 * makes the lookup throw.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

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

public class RecommendListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.ItemViewHolder target;

  @UiThread
  public RecommendListAdapter$ItemViewHolder_ViewBinding(RecommendListAdapter.ItemViewHolder target,
      View source) {
    // The target is stored first so that unbind can later find and clear it.
    this.target = target;

    target.itemLiveViewState = Utils.findRequiredViewAsType(source, R.id.item_live_view_state, "field 'itemLiveViewState'", TextView.class);
    target.itemLiveLayout = Utils.findRequiredViewAsType(source, R.id.item_live_layout, "field 'itemLiveLayout'", FrameLayout.class);
    target.itemLiveBgImg = Utils.findRequiredViewAsType(source, R.id.item_live_bg_img, "field 'itemLiveBgImg'", ImageView.class);
    target.itemLiveUserImg = Utils.findRequiredViewAsType(source, R.id.item_live_userImg, "field 'itemLiveUserImg'", ImageView.class);
    target.itemLiveUserName = Utils.findRequiredViewAsType(source, R.id.item_live_userName, "field 'itemLiveUserName'", TextView.class);
    target.itemLiveViewBroadcast = Utils.findRequiredViewAsType(source, R.id.item_live_view_broadcast, "field 'itemLiveViewBroadcast'", ImageView.class);
    target.itemLiveHotNum = Utils.findRequiredViewAsType(source, R.id.item_live_hot_num, "field 'itemLiveHotNum'", TextView.class);
    target.itemLiveTitle = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'itemLiveTitle'", TextView.class);
    // The nested RecyclerView that RecommendListAdapter fills with an ImageAdapter strip.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the holder let go of the row's views.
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
