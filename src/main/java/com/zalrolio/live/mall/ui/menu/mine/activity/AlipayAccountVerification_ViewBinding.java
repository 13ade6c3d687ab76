/*
 * Binds AlipayAccountVerification's toolbar, status bar container and two input fields, and
 * forwards clicks on the confirm_Info view to onViewClicked. unbind clears those fields, detaches
 * the click listener and drops both references. A second call to unbind throws.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AlipayAccountVerification_ViewBinding implements Unbinder {
  private AlipayAccountVerification target;

  /**
   * This is kept so that unbind can remove the listener, and besides the target it is the only
   * view reference this binding holds.
   */
  private View confirmInfoView;

  @UiThread
  public AlipayAccountVerification_ViewBinding(AlipayAccountVerification target) {
    // The search runs over the activity's window decor view, so the content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountVerification_ViewBinding(final AlipayAccountVerification target, View source) {
    this.target = target;

    View view;
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.userAlipayAccount = Utils.findRequiredViewAsType(source, R.id.user_alipay_account, "field 'userAlipayAccount'", EditText.class);
    target.userAlipayName = Utils.findRequiredViewAsType(source, R.id.user_alipay_name, "field 'userAlipayName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_Info, "method 'onViewClicked'");
    confirmInfoView = view;
    // Clicks pass through this debouncing listener before they reach the activity's own ClickUtils
    // check.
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
    AlipayAccountVerification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.userAlipayAccount = null;
    target.userAlipayName = null;

    confirmInfoView.setOnClickListener(null);
    confirmInfoView = null;
  }
}
