/*
 * Fills AttentionUserActivity's four view fields by looking up their ids in a source view, and
 * clears them again in unbind. Each lookup is required, so a missing view or a view of the wrong
 * type fails at bind time instead of leaving a null field.
 */
package com.zalrolio.live.mall.ui.menu.attention.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AttentionUserActivity_ViewBinding implements Unbinder {
  private AttentionUserActivity target;

  @UiThread
  public AttentionUserActivity_ViewBinding(AttentionUserActivity target) {
    // Searches the window's decor view, so the ids can only be found once the activity's layout
    // has been put into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionUserActivity_ViewBinding(AttentionUserActivity target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionUserActivity target = this.target;
    // A second unbind throws. The target reference is cleared before its fields, so this binding
    // cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.content = null;
    target.mRecycler = null;
  }
}
