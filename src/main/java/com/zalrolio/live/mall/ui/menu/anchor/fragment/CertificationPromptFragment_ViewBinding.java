/*
 * Binds three fields of CertificationPromptFragment and sends clicks on the authentication button
 * to its no-argument onViewClicked. unbind clears the fields and detaches the listener, and it
 * throws if called a second time.
 */
package com.zalrolio.live.mall.ui.menu.anchor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class CertificationPromptFragment_ViewBinding implements Unbinder {
  private CertificationPromptFragment target;

  private View authenticationBtnView;

  @UiThread
  public CertificationPromptFragment_ViewBinding(final CertificationPromptFragment target,
      View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.certificationPromptNews = Utils.findRequiredViewAsType(source, R.id.certification_prompt_news, "field 'certificationPromptNews'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.authentication_btn, "field 'authenticationBtn' and method 'onViewClicked'");
    // The button is looked up once, cast for the field, and also kept in authenticationBtnView so
    // its listener can be removed later.
    target.authenticationBtn = Utils.castView(view, R.id.authentication_btn, "field 'authenticationBtn'", Button.class);
    authenticationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationPromptFragment target = this.target;
    // Clearing target first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.certificationPromptNews = null;
    target.authenticationBtn = null;

    // The listener captures the fragment, so it is removed to stop the button from keeping the
    // fragment reachable.
    authenticationBtnView.setOnClickListener(null);
    authenticationBtnView = null;
  }
}
