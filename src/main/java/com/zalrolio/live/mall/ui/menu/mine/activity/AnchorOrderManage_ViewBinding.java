/*
 * Binds the views of an AnchorOrderManage screen to its fields by id, and releases them again. The
 * constructor finds the status-bar spacer, toolbar, tab layout, indication line and view pager
 * under one root view. unbind nulls the same fields and can succeed only once for each binding.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrolio.live.mall.R;

public class AnchorOrderManage_ViewBinding implements Unbinder {
  private AnchorOrderManage target;

  @UiThread
  public AnchorOrderManage_ViewBinding(AnchorOrderManage target) {
    // With no root given, the window's decor view is searched, so the screen's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorOrderManage_ViewBinding(AnchorOrderManage target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.indicationLine = Utils.findRequiredViewAsType(source, R.id.indication_line, "field 'indicationLine'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorOrderManage target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.indicationLine = null;
    target.mViewPager = null;
  }
}
