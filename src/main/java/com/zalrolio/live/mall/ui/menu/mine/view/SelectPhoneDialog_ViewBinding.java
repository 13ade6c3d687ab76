/*
 * Connects the sex_man and sex_woman views of SelectPhoneDialog to its onViewClicked, and later
 * disconnects them. Both views are required, so a layout missing either id fails at bind time.
 * unbind works once and throws if called again.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class SelectPhoneDialog_ViewBinding implements Unbinder {
  private SelectPhoneDialog target;

  private View sexManView;

  private View sexWomanView;

  @UiThread
  public SelectPhoneDialog_ViewBinding(SelectPhoneDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sex_man, "method 'onViewClicked'");
    sexManView = view;
    // Passing on the clicked view lets onViewClicked tell the two choices apart by id, and the
    // debouncing listener drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_woman, "method 'onViewClicked'");
    sexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the released views from calling back into the fragment after
    // its view is destroyed.
    sexManView.setOnClickListener(null);
    sexManView = null;
    sexWomanView.setOnClickListener(null);
    sexWomanView = null;
  }
}
