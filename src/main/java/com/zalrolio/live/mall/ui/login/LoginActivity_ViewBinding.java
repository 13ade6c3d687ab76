/*
 * Connects the login layout to LoginActivity. The constructor finds each required view in the
 * source view, casts it into the activity's field, and routes clicks on the code, login, back and
 * WeChat views to onViewClicked through DebouncingOnClickListener. The four clickable views are
 * also kept here so unbind can remove their listeners. unbind also clears the activity's fields
 * and throws if called a second time.
 */
package com.zalrolio.live.mall.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginGetCodeView;
  private View loginBtnView;
  private View backView;
  private View wxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit source, the window's decor view is searched, since it holds the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.login_phone_edit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'login_phone_edit'", EditText.class);
    target.login_code_edit = Utils.findRequiredViewAsType(source, R.id.login_code_edit, "field 'login_code_edit'", EditText.class);
    // The description string names the field and the method, for the error raised when the
    // required view cannot be found.
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'login_get_code' and method 'onViewClicked'");
    target.login_get_code = Utils.castView(view, R.id.login_get_code, "field 'login_get_code'", TextView.class);
    loginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onViewClicked'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    // back and wxLogin have no field in the activity, so only their listener is set and the view
    // is kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLogin, "method 'onViewClicked'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any later call fail at the null check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_phone_edit = null;
    target.login_code_edit = null;
    target.login_get_code = null;
    target.login_btn = null;
    target.mStatusBarHeight = null;

    // Each listener is removed, so the views no longer hold the anonymous listeners that reference
    // the activity.
    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
