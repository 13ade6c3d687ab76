/*
 * Connects the end row of the specifications list to its view. The constructor finds the required
 * LinearLayout in the inflated row and stores it on the holder, and unbind later drops both that
 * field and the holder reference.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AddSpecificationsAdapter$ItemEndViewHolder_ViewBinding implements Unbinder {
  private AddSpecificationsAdapter.ItemEndViewHolder target;

  @UiThread
  public AddSpecificationsAdapter$ItemEndViewHolder_ViewBinding(
      AddSpecificationsAdapter.ItemEndViewHolder target, View source) {
    this.target = target;

    target.itemSpecificationAddLayout = Utils.findRequiredViewAsType(source, R.id.item_specification_add_layout, "field 'itemSpecificationAddLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationsAdapter.ItemEndViewHolder target = this.target;
    // Only one unbind per binding is allowed, because the first call sets the target to null and a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSpecificationAddLayout = null;
  }
}
