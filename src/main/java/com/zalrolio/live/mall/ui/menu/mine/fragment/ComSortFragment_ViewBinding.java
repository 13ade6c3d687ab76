/*
 * Ties ComSortFragment's mRecycler and refreshLayout fields to views in the inflated layout, and
 * unbind clears them again. Build the binding after the layout is inflated and before either field
 * is read. Each binding can be unbound only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolio.live.mall.R;

/**
 * ButterKnife binding for ComSortFragment: the live list and its refresh layout.
 */
public class ComSortFragment_ViewBinding implements Unbinder {
  private ComSortFragment target;

  @UiThread
  public ComSortFragment_ViewBinding(ComSortFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the quoted field name is put
    // in the error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComSortFragment target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are null from here on, so code that runs after unbind must not use them.
    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
