/*
 * Links the order-management activity's five view fields to views found by id, and clears them
 * later. The two-argument constructor does the lookup under a given root and casts each view to
 * its field's type. unbind nulls every field and the stored activity, so it may run only once per
 * binding.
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

public class UserOrderManage_ViewBinding implements Unbinder {
  private UserOrderManage target;

  @UiThread
  public UserOrderManage_ViewBinding(UserOrderManage target) {
    // The decor view holds the layout only after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOrderManage_ViewBinding(UserOrderManage target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    // This is the line the activity moves under the tabs while the pages scroll.
    target.indicationLine = Utils.findRequiredViewAsType(source, R.id.indication_line, "field 'indicationLine'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderManage target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.indicationLine = null;
    target.mViewPager = null;
  }
}
