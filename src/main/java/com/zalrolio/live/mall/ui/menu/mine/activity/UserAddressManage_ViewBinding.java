/*
 * Binds UserAddressManage to its layout. It stores the status bar spacer, toolbar and address
 * list, found by id, in the activity's fields. It makes the upload button call onViewClicked,
 * which takes no arguments, so the clicked view is not passed on. unbind may run only once; it
 * clears those fields and removes the button's listener.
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

public class UserAddressManage_ViewBinding implements Unbinder {
  private UserAddressManage target;

  /**
   * Kept only so unbind can detach the button's listener.
   */
  private View view7f08029e;

  @UiThread
  public UserAddressManage_ViewBinding(UserAddressManage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressManage_ViewBinding(final UserAddressManage target, View source) {
    this.target = target;

    View view;
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup throws if its id is missing from the layout or the view is of another class.
    target.UserAddressRecycler = Utils.findRequiredViewAsType(source, R.id.UserAddressRecycler, "field 'UserAddressRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.uploadAddressInfo, "method 'onViewClicked'");
    view7f08029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddressManage target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.UserAddressRecycler = null;

    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
  }
}
