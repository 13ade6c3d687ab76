/*
 * Connects the avatar image and the name text of a RecommendNewAnchorAdapter row holder to the
 * views item_recommend_new_anchor_img and item_recommend_new_anchor_txt. unbind clears both fields
 * and the target, so the holder stops referring to the views.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class RecommendNewAnchorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecommendNewAnchorAdapter.ItemViewHolder target;

  @UiThread
  public RecommendNewAnchorAdapter$ItemViewHolder_ViewBinding(
      RecommendNewAnchorAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.itemRecommendNewAnchorImg = Utils.findRequiredViewAsType(source, R.id.item_recommend_new_anchor_img, "field 'itemRecommendNewAnchorImg'", ImageView.class);
    target.itemRecommendNewAnchorTxt = Utils.findRequiredViewAsType(source, R.id.item_recommend_new_anchor_txt, "field 'itemRecommendNewAnchorTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewAnchorAdapter.ItemViewHolder target = this.target;
    // Only the first unbind succeeds; a second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecommendNewAnchorImg = null;
    target.itemRecommendNewAnchorTxt = null;
  }
}
