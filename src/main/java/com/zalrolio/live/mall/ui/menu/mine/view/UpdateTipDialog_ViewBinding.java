/*
 * Binds the txtUpdateContent field of UpdateTipDialog and forwards update button clicks to
 * onViewClicked through a debouncing listener. Both ids must exist in the inflated layout, and
 * txt_update_content must be a TextView, or binding fails.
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

public class UpdateTipDialog_ViewBinding implements Unbinder {
  private UpdateTipDialog target;

  private View buttonUpdateView;

  @UiThread
  public UpdateTipDialog_ViewBinding(UpdateTipDialog target, View source) {
    this.target = target;

    View view;
    target.txtUpdateContent = Utils.findRequiredViewAsType(source, R.id.txt_update_content, "field 'txtUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_update, "method 'onViewClicked'");
    buttonUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fragment's field be cleared after this.target is nulled, so a second
    // unbind throws while the first still finishes its cleanup.
    UpdateTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUpdateContent = null;

    buttonUpdateView.setOnClickListener(null);
    buttonUpdateView = null;
  }
}
