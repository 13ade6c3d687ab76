/*
 * Connects an editable specification row to its view. The constructor finds the required EditText
 * in the row and stores it on the holder, and unbind clears that field.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AddSpecificationsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddSpecificationsAdapter.ItemViewHolder target;

  @UiThread
  public AddSpecificationsAdapter$ItemViewHolder_ViewBinding(AddSpecificationsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemSpecificationEd = Utils.findRequiredViewAsType(source, R.id.item_specification_ed, "field 'itemSpecificationEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationsAdapter.ItemViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSpecificationEd = null;
  }
}
