/*
 * Fills the five view fields of one AttentionUserAdapter row holder from that row's inflated view,
 * and nulls them in unbind. Each lookup is required, so a missing id or a wrong view type fails
 * while the holder is created.
 */
package com.zalrolio.live.mall.ui.menu.attention.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AttentionUserAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AttentionUserAdapter.ItemViewHolder target;

  @UiThread
  public AttentionUserAdapter$ItemViewHolder_ViewBinding(AttentionUserAdapter.ItemViewHolder target,
      View source) {
    // The holder is kept only so that unbind can clear these same fields later.
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userLiveNum = Utils.findRequiredViewAsType(source, R.id.user_live_num, "field 'userLiveNum'", TextView.class);
    target.attentionBtn = Utils.findRequiredViewAsType(source, R.id.attention_btn, "field 'attentionBtn'", TextView.class);
    target.itemAttentionLayout = Utils.findRequiredViewAsType(source, R.id.item_attention_layout, "field 'itemAttentionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionUserAdapter.ItemViewHolder target = this.target;
    // A second unbind throws. The target is cleared first, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userName = null;
    target.userLiveNum = null;
    target.attentionBtn = null;
    target.itemAttentionLayout = null;
  }
}
