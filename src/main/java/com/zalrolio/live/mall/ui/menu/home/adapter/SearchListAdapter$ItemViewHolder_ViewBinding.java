/*
 * Connects a SearchListAdapter item holder to the item_recom_live_view layout, the same layout
 * SearchAdapter uses. The constructor finds nine views by id and stores them, typed, in the
 * holder's fields, and unbind nulls all nine. ButterKnife.bind in the holder's constructor reaches
 * this class, so any of those ids missing from the layout makes row creation fail.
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

public class SearchListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.ItemViewHolder target;

  @UiThread
  public SearchListAdapter$ItemViewHolder_ViewBinding(SearchListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id has no view in the row or the view is not the named class,
    // quoting the field text in the message.
    target.itemLiveViewState = Utils.findRequiredViewAsType(source, R.id.item_live_view_state, "field 'itemLiveViewState'", TextView.class);
    target.itemLiveLayout = Utils.findRequiredViewAsType(source, R.id.item_live_layout, "field 'itemLiveLayout'", FrameLayout.class);
    target.itemLiveBgImg = Utils.findRequiredViewAsType(source, R.id.item_live_bg_img, "field 'itemLiveBgImg'", ImageView.class);
    target.itemLiveUserImg = Utils.findRequiredViewAsType(source, R.id.item_live_userImg, "field 'itemLiveUserImg'", ImageView.class);
    target.itemLiveUserName = Utils.findRequiredViewAsType(source, R.id.item_live_userName, "field 'itemLiveUserName'", TextView.class);
    target.itemLiveViewBroadcast = Utils.findRequiredViewAsType(source, R.id.item_live_view_broadcast, "field 'itemLiveViewBroadcast'", ImageView.class);
    target.itemLiveHotNum = Utils.findRequiredViewAsType(source, R.id.item_live_hot_num, "field 'itemLiveHotNum'", TextView.class);
    target.itemLiveTitle = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'itemLiveTitle'", TextView.class);
    // This is the nested horizontal list that the adapter fills from each room's coms.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.ItemViewHolder target = this.target;
    // Throws on a second unbind; target is cleared first so every later call reaches this check.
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
