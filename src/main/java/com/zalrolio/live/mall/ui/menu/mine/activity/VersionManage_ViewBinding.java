/*
 * Connects the version screen's views and clicks to the activity. The constructor finds four views
 * by id and stores them in the activity's fields. It then finds the two tappable rows, keeps them
 * in its own fields, and attaches listeners that pass taps to the activity's onViewClicked. unbind
 * undoes both steps: it nulls the activity's fields, removes the two listeners, drops every
 * reference, and can run only once.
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

/**
 * 版本
 */
public class VersionManage_ViewBinding implements Unbinder {
  private VersionManage target;

  /**
   * These rows have no fields in the activity, so they are kept here to let unbind detach their
   * listeners.
   */
  private View versionLayoutView;
  private View aboutVersionLayoutView;

  @UiThread
  public VersionManage_ViewBinding(VersionManage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionManage_ViewBinding(final VersionManage target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionNumber'", TextView.class);
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.version_layout, "method 'onViewClicked'");
    versionLayoutView = view;
    // Both rows send their taps to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_version_layout, "method 'onViewClicked'");
    aboutVersionLayoutView = view;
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
    VersionManage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.versionNumber = null;
    target.currentVersion = null;

    // Clearing the listeners stops taps from reaching the activity once it has been unbound.
    versionLayoutView.setOnClickListener(null);
    versionLayoutView = null;
    aboutVersionLayoutView.setOnClickListener(null);
    aboutVersionLayoutView = null;
  }
}
