/*
 * Butter Knife binder that fills TabActivity's four tab TextView fields from a view tree and sets
 * them to null again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. Each lookup throws if its id is missing or the
 * view is not a TextView.
 */
package com.zalrolio.live.mall.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(TabActivity target, View source) {
    this.target = target;

    target.menuBarTxt0 = Utils.findRequiredViewAsType(source, R.id.menu_bar_txt_0, "field 'menuBarTxt0'", TextView.class);
    target.menuBarTxt1 = Utils.findRequiredViewAsType(source, R.id.menu_bar_txt_1, "field 'menuBarTxt1'", TextView.class);
    target.menuBarTxt2 = Utils.findRequiredViewAsType(source, R.id.menu_bar_txt_2, "field 'menuBarTxt2'", TextView.class);
    target.menuBarTxt3 = Utils.findRequiredViewAsType(source, R.id.menu_bar_txt_3, "field 'menuBarTxt3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of unbinding twice.
    this.target = null;

    target.menuBarTxt0 = null;
    target.menuBarTxt1 = null;
    target.menuBarTxt2 = null;
    target.menuBarTxt3 = null;
  }
}
