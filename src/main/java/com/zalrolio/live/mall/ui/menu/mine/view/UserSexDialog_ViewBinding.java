/*
 * Binds UserSexDialog to its layout. Both option views are found as TextViews, kept in fields, and
 * given debouncing click listeners that forward to onViewClicked. unbind reverses this once and
 * throws if called again.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class UserSexDialog_ViewBinding implements Unbinder {
  private UserSexDialog target;

  private View view2131231310;

  private View view2131231311;

  @UiThread
  public UserSexDialog_ViewBinding(UserSexDialog target, View source) {
    this.target = target;

    View view;
    // The option view is found first and then cast, so a missing id, or a view that is not a
    // TextView, fails here at bind time.
    view = Utils.findRequiredView(source, R.id.sex_man, "field 'sexMan' and method 'onViewClicked'");
    target.sexMan = Utils.castView(view, R.id.sex_man, "field 'sexMan'", TextView.class);
    view2131231310 = view;
    // Debouncing keeps a fast double tap from calling the sex listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_woman, "field 'sexWoman' and method 'onViewClicked'");
    target.sexWoman = Utils.castView(view, R.id.sex_woman, "field 'sexWoman'", TextView.class);
    view2131231311 = view;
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
    UserSexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sexMan = null;
    target.sexWoman = null;

    // Clearing the listeners lets the views outlive the dialog without calling back into it.
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
  }
}
