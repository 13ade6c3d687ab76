/*
 * Binds four views of LogisticsManageActivity into its fields, looking them up in the window's
 * decor view by default. Every lookup is required: a view that is missing or of the wrong type
 * makes the constructor fail. unbind() nulls those fields and the stored target.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsManageActivity_ViewBinding implements Unbinder {
  private LogisticsManageActivity target;

  @UiThread
  public LogisticsManageActivity_ViewBinding(LogisticsManageActivity target) {
    // With no explicit root view, the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsManageActivity_ViewBinding(LogisticsManageActivity target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsManageActivity target = this.target;
    // The target is the only record of a live binding, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a later unbind call fails fast.
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
