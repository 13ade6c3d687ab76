/*
 * Connects an ItemViewHolder of SpecificationsListAdapter to its row view by filling its name
 * TextView and nested RecyclerView from the root passed in; unbind nulls both again.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class SpecificationsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SpecificationsListAdapter.ItemViewHolder target;

  @UiThread
  public SpecificationsListAdapter$ItemViewHolder_ViewBinding(
      SpecificationsListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Both lookups require the id to exist with the stated class, so a wrong row layout fails here
    // and not later in onBindViewHolder.
    target.specificationName = Utils.findRequiredViewAsType(source, R.id.specificationName, "field 'specificationName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are nulled, so a repeated unbind hits the null check
    // and throws.
    SpecificationsListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specificationName = null;
    target.mRecycler = null;
  }
}
