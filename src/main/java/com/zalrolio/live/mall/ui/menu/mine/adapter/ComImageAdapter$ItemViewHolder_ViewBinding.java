/*
 * Connects a detail-image row holder to its ImageView. The constructor finds the view by id in the
 * row and stores it in the holder, and unbind clears it. The lookup fails when the id is missing
 * or the view has another type.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ComImageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ComImageAdapter.ItemViewHolder target;

  @UiThread
  public ComImageAdapter$ItemViewHolder_ViewBinding(ComImageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemComDetailsImg = Utils.findRequiredViewAsType(source, R.id.item_com_details_img, "field 'itemComDetailsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComImageAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemComDetailsImg = null;
  }
}
