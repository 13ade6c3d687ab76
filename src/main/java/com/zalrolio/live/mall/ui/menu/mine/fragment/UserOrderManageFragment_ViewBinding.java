/*
 * Ties UserOrderManageFragment's orderRecycler and refreshLayout fields to views in the inflated
 * layout, and unbind clears them again. Create the binding after the layout is inflated and before
 * either field is read. Each binding unbinds at most once.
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
 * ButterKnife binding for UserOrderManageFragment: the order list and the refresh layout.
 */
public class UserOrderManageFragment_ViewBinding implements Unbinder {
  private UserOrderManageFragment target;

  @UiThread
  public UserOrderManageFragment_ViewBinding(UserOrderManageFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view has another type; the quoted field name goes
    // into that error.
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderManageFragment target = this.target;
    // A second unbind throws here, so call it exactly once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    // Once cleared, the fragment must not read these fields until it is bound again.
    target.orderRecycler = null;
    target.refreshLayout = null;
  }
}
