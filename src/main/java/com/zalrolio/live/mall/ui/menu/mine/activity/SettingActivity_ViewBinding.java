/*
 * Connects SettingActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields. It then gives each of six rows one click listener that forwards
 * the clicked view to onViewClicked. Each row view is kept in its own field so unbind can detach
 * its listener later. unbind reverses this work once and clears every reference it set.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six fields each hold one clickable row, kept only so unbind can remove that row's
   * listener.
   */
  private View view2131231307;

  private View view2131231306;

  private View view2131231300;

  private View view2131231309;

  private View view2131231305;

  private View view2131231308;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.bingPhoneTitle = Utils.findRequiredViewAsType(source, R.id.bingPhoneTitle, "field 'bingPhoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_phone_layout, "method 'onViewClicked'");
    view2131231307 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a reset posted to the main
    // thread has run. This applies on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_help_layout, "method 'onViewClicked'");
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_layout, "method 'onViewClicked'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_xy_layout, "method 'onViewClicked'");
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit_layout, "method 'onViewClicked'");
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_version_layout, "method 'onViewClicked'");
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // After the first call target is null, so a second call throws; unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops the references held in both directions between
    // the activity and its views.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.userPhone = null;
    target.bingPhoneTitle = null;

    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
  }
}
