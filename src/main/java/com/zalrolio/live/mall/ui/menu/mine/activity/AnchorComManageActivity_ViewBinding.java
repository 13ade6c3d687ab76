/*
 * Binds the commodity management layout's views to the activity's fields and routes clicks on the
 * upload button to onViewClicked. The constructor does all the lookups, and unbind later clears
 * them.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorComManageActivity_ViewBinding implements Unbinder {
  private AnchorComManageActivity target;

  /**
   * Keeps the upload button so unbind can remove its click listener.
   */
  private View uploadNewComBtn;

  @UiThread
  public AnchorComManageActivity_ViewBinding(AnchorComManageActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorComManageActivity_ViewBinding(final AnchorComManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the view id is missing from the layout or has the
    // wrong type.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.uploadNewComBtn, "method 'onViewClicked'");
    uploadNewComBtn = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked, on top of
    // the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorComManageActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mRecycler = null;

    // Removing the listener stops clicks from reaching an activity whose bindings have been
    // cleared.
    uploadNewComBtn.setOnClickListener(null);
    uploadNewComBtn = null;
  }
}
