/*
 * Binds and releases the single image field of ImageAdapter.ItemViewHolder. The constructor looks
 * up item_image in the row view and assigns it to the holder, and unbind clears that field and
 * forgets the holder.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ImageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ItemViewHolder target;

  @UiThread
  public ImageAdapter$ItemViewHolder_ViewBinding(ImageAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.ItemViewHolder target = this.target;
    // Only the first unbind succeeds; a repeat finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
