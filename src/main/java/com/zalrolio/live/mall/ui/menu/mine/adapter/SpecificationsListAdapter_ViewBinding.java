/*
 * Finds the editSpecification and deleteSpecification views under a source view and sends their
 * clicks to SpecificationsListAdapter.onViewClicked. Both views are kept so that unbind can detach
 * their listeners. Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class SpecificationsListAdapter_ViewBinding implements Unbinder {
  private SpecificationsListAdapter target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View editSpecificationView;

  private View deleteSpecificationView;

  @UiThread
  public SpecificationsListAdapter_ViewBinding(SpecificationsListAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editSpecification, "method 'onViewClicked'");
    editSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the constructor parameter, not the field, so nulling the field alone would not
        // stop clicks; removing the listeners in unbind does.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSpecification, "method 'onViewClicked'");
    deleteSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // adapter.
    editSpecificationView.setOnClickListener(null);
    editSpecificationView = null;
    deleteSpecificationView.setOnClickListener(null);
    deleteSpecificationView = null;
  }
}
