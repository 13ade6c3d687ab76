/*
 * Binds the version-notes screen's status bar spacer, toolbar and list to the activity's fields,
 * and clears them on unbind. Each lookup is by id under a root view and fails if the view is
 * missing or of the wrong type. unbind clears the stored activity first, so it may be called only
 * once.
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

/**
 * 版本内容
 */
public class VersionContentActivity_ViewBinding implements Unbinder {
  private VersionContentActivity target;

  @UiThread
  public VersionContentActivity_ViewBinding(VersionContentActivity target) {
    // With no root given, the decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionContentActivity_ViewBinding(VersionContentActivity target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionContentActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mRecycler = null;
  }
}
