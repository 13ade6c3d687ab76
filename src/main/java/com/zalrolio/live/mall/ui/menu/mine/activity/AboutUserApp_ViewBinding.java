/*
 * Fills AboutUserApp's three view fields from a view tree and clears them again on unbind. Every
 * lookup is required, so a layout that lacks one of the ids fails at bind time rather than later.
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

public class AboutUserApp_ViewBinding implements Unbinder {
  private AboutUserApp target;

  @UiThread
  public AboutUserApp_ViewBinding(AboutUserApp target) {
    // When no root is given, the search runs over the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUserApp_ViewBinding(AboutUserApp target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.aboutUserTxt = Utils.findRequiredViewAsType(source, R.id.about_user_txt, "field 'aboutUserTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUserApp target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.aboutUserTxt = null;
  }
}
