/*
 * Looks up the status bar spacer, toolbar and list of TransactionRecordActivity by id and stores
 * them in its fields, each lookup throwing if its view is missing. unbind clears them once. No
 * click listeners are attached here.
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

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  private TransactionRecordActivity target;

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mRecycler = null;
  }
}
