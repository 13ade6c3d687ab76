package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

/**
 * Finds the specificationName text view by id in the row root for a SpecificationsAdapter holder,
 * and unbind sets it back to null. A second unbind throws because target is already null.
 */
public class SpecificationsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SpecificationsAdapter.ItemViewHolder target;

  @UiThread
  public SpecificationsAdapter$ItemViewHolder_ViewBinding(SpecificationsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or it is not a TextView.
    target.specificationName = Utils.findRequiredViewAsType(source, R.id.specificationName, "field 'specificationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specificationName = null;
  }
}
