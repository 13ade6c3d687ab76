/*
 * Fills the holder's one text field from the row view by id and clears it on unbind. A second
 * unbind call throws because target is already null.
 */
package com.zalrolio.live.mall.ui.menu.anchor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorLiveTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AnchorLiveTypeAdapter.ItemViewHolder target;

  @UiThread
  public AnchorLiveTypeAdapter$ItemViewHolder_ViewBinding(AnchorLiveTypeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row layout has no TextView with this id.
    target.itemLiveTypeTxt = Utils.findRequiredViewAsType(source, R.id.item_live_type_txt, "field 'itemLiveTypeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorLiveTypeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLiveTypeTxt = null;
  }
}
