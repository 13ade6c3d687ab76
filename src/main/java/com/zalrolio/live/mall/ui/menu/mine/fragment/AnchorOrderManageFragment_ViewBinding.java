/*
 * Ties the fragment's refreshLayout and orderRecycler fields to views found in the inflated
 * layout, and unbind clears them again. The constructor must run once the layout exists and before
 * the fragment reads either field. unbind may run only once for each binding.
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
 * ButterKnife binding for AnchorOrderManageFragment: the refresh layout and the order list.
 */
public class AnchorOrderManageFragment_ViewBinding implements Unbinder {
  private AnchorOrderManageFragment target;

  @UiThread
  public AnchorOrderManageFragment_ViewBinding(AnchorOrderManageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is of another type; the
    // quoted field name appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorOrderManageFragment target = this.target;
    // A second unbind throws, so unbind exactly once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a later unbind fails at the check above and does not touch
    // the fragment again.
    this.target = null;

    // After this the fragment must not use either field until a new binding is made.
    target.refreshLayout = null;
    target.orderRecycler = null;
  }
}
