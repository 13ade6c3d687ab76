/*
 * Fills the status-bar spacer and toolbar fields of a ComSpecificationsEditing from its view tree,
 * then nulls them again in unbind. Binding comes first, and unbind may be called only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

/**
 * ButterKnife binding for ComSpecificationsEditing: the status-bar spacer and the toolbar.
 */
public class ComSpecificationsEditing_ViewBinding implements Unbinder {
  private ComSpecificationsEditing target;

  @UiThread
  public ComSpecificationsEditing_ViewBinding(ComSpecificationsEditing target) {
    // With no source view given, the search covers the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComSpecificationsEditing_ViewBinding(ComSpecificationsEditing target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not of the stated
    // type.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComSpecificationsEditing target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
  }
}
