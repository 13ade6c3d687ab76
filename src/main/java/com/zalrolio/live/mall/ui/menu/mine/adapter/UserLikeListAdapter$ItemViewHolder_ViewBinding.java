/*
 * Binds a row holder of UserLikeListAdapter to its row view. It fetches the clickable layout, a
 * RoundRectImageView cover, an avatar ImageView, the name, a state icon, the state text and the
 * title. Each of the seven lookups has a required type, so the row layout must contain all seven
 * ids with matching classes. unbind nulls every field and throws if it is called a second time.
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
import com.zalrolio.live.mall.widget.RoundRectImageView;

public class UserLikeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserLikeListAdapter.ItemViewHolder target;

  @UiThread
  public UserLikeListAdapter$ItemViewHolder_ViewBinding(UserLikeListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemUserLikeLayout = Utils.findRequiredViewAsType(source, R.id.item_user_like_layout, "field 'itemUserLikeLayout'", RelativeLayout.class);
    // The cover is typed as the project's RoundRectImageView, so the layout must use that class
    // for this id and not a plain ImageView.
    target.itemUserLikeCoverImg = Utils.findRequiredViewAsType(source, R.id.item_user_like_coverImg, "field 'itemUserLikeCoverImg'", RoundRectImageView.class);
    target.itemUserLikeImg = Utils.findRequiredViewAsType(source, R.id.item_user_like_img, "field 'itemUserLikeImg'", ImageView.class);
    target.itemUserLikeName = Utils.findRequiredViewAsType(source, R.id.item_user_like_name, "field 'itemUserLikeName'", TextView.class);
    // This icon and the live_state text below are set together by the adapter from the same state
    // value.
    target.itemUserLikeBroadcasting = Utils.findRequiredViewAsType(source, R.id.item_user_like_broadcasting, "field 'itemUserLikeBroadcasting'", ImageView.class);
    target.itemUserLikeLiveState = Utils.findRequiredViewAsType(source, R.id.item_user_like_live_state, "field 'itemUserLikeLiveState'", TextView.class);
    target.itemUserLikeLiveTitle = Utils.findRequiredViewAsType(source, R.id.item_user_like_live_title, "field 'itemUserLikeLiveTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields are nulled, so a repeated unbind sees null and
    // throws instead of clearing twice.
    UserLikeListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserLikeLayout = null;
    target.itemUserLikeCoverImg = null;
    target.itemUserLikeImg = null;
    target.itemUserLikeName = null;
    target.itemUserLikeBroadcasting = null;
    target.itemUserLikeLiveState = null;
    target.itemUserLikeLiveTitle = null;
  }
}
