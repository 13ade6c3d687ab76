/*
 * Connects RecruitAnchorActivity's annotated status-bar field and its back-button handler to views
 * looked up by id, and undoes both in unbind. The constructor must run after the layout is set,
 * because a required view that is missing makes the lookup fail. unbind may be called once; it
 * clears the field and the listener.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class RecruitAnchorActivity_ViewBinding implements Unbinder {
  private RecruitAnchorActivity target;

  private View view2131230813;

  @UiThread
  public RecruitAnchorActivity_ViewBinding(RecruitAnchorActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitAnchorActivity_ViewBinding(final RecruitAnchorActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131230813 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding a click to
    // onViewClicked.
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
    RecruitAnchorActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;

    // The back button is kept in a field only so its listener can be detached here.
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
  }
}
