/*
 * Binds UserBirthdayPicker to its layout. It looks up the date picker and the confirm and cancel
 * texts, keeps the two clickable views, and forwards clicks on either to onViewClicked, which
 * tells them apart by id. unbind clears the fields and listeners and may run only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class UserBirthdayPicker_ViewBinding implements Unbinder {
  private UserBirthdayPicker target;

  private View view2131230874;

  private View view2131230825;

  @UiThread
  public UserBirthdayPicker_ViewBinding(UserBirthdayPicker target, View source) {
    this.target = target;

    View view;
    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.dataPicker, "field 'dataPicker'", DatePicker.class);
    // confirm_txt is both a field and a click target, so the view is found once and then cast to
    // TextView; the cast throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.confirm_txt, "field 'confirmTxt' and method 'onViewClicked'");
    target.confirmTxt = Utils.castView(view, R.id.confirm_txt, "field 'confirmTxt'", TextView.class);
    view2131230874 = view;
    // The debouncing listener ignores a rapid second tap, so confirm does not report the age and
    // dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onViewClicked'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    view2131230825 = view;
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
    UserBirthdayPicker target = this.target;
    // Throws on a second call; the dialog calls unbind from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPicker = null;
    target.confirmTxt = null;
    target.cancelTxt = null;

    // Both listeners are cleared so neither view keeps a path back to the dialog.
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
