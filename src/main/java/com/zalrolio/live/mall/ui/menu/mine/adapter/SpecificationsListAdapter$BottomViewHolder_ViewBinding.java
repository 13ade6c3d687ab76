/*
 * Wires the footer holder of SpecificationsListAdapter to its row view: the constructor finds the
 * add_specifications_layout TextView under the given root and stores it in the holder, and unbind
 * clears it again.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class SpecificationsListAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private SpecificationsListAdapter.BottomViewHolder target;

  @UiThread
  public SpecificationsListAdapter$BottomViewHolder_ViewBinding(
      SpecificationsListAdapter.BottomViewHolder target, View source) {
    this.target = target;

    target.addSpecificationsLayout = Utils.findRequiredViewAsType(source, R.id.add_specifications_layout, "field 'addSpecificationsLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsListAdapter.BottomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's field is null, so the holder cannot be bound again without a new
    // binding.
    target.addSpecificationsLayout = null;
  }
}
