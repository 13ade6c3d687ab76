/*
 * Connects a share-menu row's three views to the fields of ShareDialogIconAdapter.ItemViewHolder
 * by view id, and clears them again on unbind. The constructor must run before the holder's fields
 * are read. findRequiredViewAsType fails at once if an id is missing from the row layout or the
 * view has the wrong type.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ShareDialogIconAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShareDialogIconAdapter.ItemViewHolder target;

  @UiThread
  public ShareDialogIconAdapter$ItemViewHolder_ViewBinding(ShareDialogIconAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemMenuLayout = Utils.findRequiredViewAsType(source, R.id.item_menu_layout, "field 'itemMenuLayout'", LinearLayout.class);
    target.itemMenuImg = Utils.findRequiredViewAsType(source, R.id.item_menu_img, "field 'itemMenuImg'", ImageView.class);
    target.itemMenuTxt = Utils.findRequiredViewAsType(source, R.id.item_menu_txt, "field 'itemMenuTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogIconAdapter.ItemViewHolder target = this.target;
    // A second unbind is rejected, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMenuLayout = null;
    target.itemMenuImg = null;
    target.itemMenuTxt = null;
  }
}
