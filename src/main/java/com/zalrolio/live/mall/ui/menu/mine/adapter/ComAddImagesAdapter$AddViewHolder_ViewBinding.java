/*
 * Connects the "add image" footer holder to its clickable layout. The constructor finds it by id
 * in the footer view and stores it in the holder, and unbind clears that field. The lookup fails
 * if the id is missing or the view is not a LinearLayout.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ComAddImagesAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private ComAddImagesAdapter.AddViewHolder target;

  @UiThread
  public ComAddImagesAdapter$AddViewHolder_ViewBinding(ComAddImagesAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.layoutAddImages = Utils.findRequiredViewAsType(source, R.id.layout_add_images, "field 'layoutAddImages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComAddImagesAdapter.AddViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAddImages = null;
  }
}
