/*
 * Binds the sales info layout's toolbar, containers and figure text views to the fields of
 * AnchorDataManage. The constructor looks up each view once, and unbind sets every field back to
 * null. No click listeners are attached here, so unbinding only has to clear references.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorDataManage_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AnchorDataManage target;

  @UiThread
  public AnchorDataManage_ViewBinding(AnchorDataManage target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorDataManage_ViewBinding(AnchorDataManage target, View source) {
    this.target = target;

    // Each required lookup fails immediately if the id is missing from the layout or the view is
    // not the expected type.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
    target.todayMoney = Utils.findRequiredViewAsType(source, R.id.todayMoney, "field 'todayMoney'", TextView.class);
    target.todayNum = Utils.findRequiredViewAsType(source, R.id.todayNum, "field 'todayNum'", TextView.class);
    target.monthMoney = Utils.findRequiredViewAsType(source, R.id.monthMoney, "field 'monthMoney'", TextView.class);
    target.monthNum = Utils.findRequiredViewAsType(source, R.id.monthNum, "field 'monthNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorDataManage target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so they can be released
    // with the layout.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.content = null;
    target.totalNum = null;
    target.todayMoney = null;
    target.todayNum = null;
    target.monthMoney = null;
    target.monthNum = null;
  }
}
