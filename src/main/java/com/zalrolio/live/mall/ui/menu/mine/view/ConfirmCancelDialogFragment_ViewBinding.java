/*
 * Wires the confirm and cancel views of ConfirmCancelDialogFragment to its onViewClicked handler,
 * and later removes that wiring. The constructor looks up both views by id and fails if either is
 * absent. unbind detaches their listeners and may run only once per binding.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ConfirmCancelDialogFragment_ViewBinding implements Unbinder {
  private ConfirmCancelDialogFragment target;

  private View confirmTxtView;

  private View cancelTxtView;

  @UiThread
  public ConfirmCancelDialogFragment_ViewBinding(ConfirmCancelDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_txt, "method 'onViewClicked'");
    confirmTxtView = view;
    // The debouncing listener drops rapid repeated taps and passes on the clicked view, so the
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_txt, "method 'onViewClicked'");
    cancelTxtView = view;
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
    // Clearing target first makes any second unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmTxtView.setOnClickListener(null);
    confirmTxtView = null;
    cancelTxtView.setOnClickListener(null);
    cancelTxtView = null;
  }
}
