/*
 * Connects an image row holder to its ImageView. The constructor finds the view by id in the row
 * and stores it in the holder, and unbind clears it. The lookup fails if the id is missing or the
 * view is not an ImageView.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ComAddImagesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ComAddImagesAdapter.ItemViewHolder target;

  @UiThread
  public ComAddImagesAdapter$ItemViewHolder_ViewBinding(ComAddImagesAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemAddImage = Utils.findRequiredViewAsType(source, R.id.item_add_image, "field 'itemAddImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComAddImagesAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAddImage = null;
  }
}
