/*
 * Binds the withdrawal detail screen's views to its fields by id: the status-bar spacer, toolbar,
 * content container, and the text views for the money amounts, card info, time and status. unbind
 * nulls every one of those fields so the screen no longer holds its views.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class CashDetailsActivity_ViewBinding implements Unbinder {
  private CashDetailsActivity target;

  @UiThread
  public CashDetailsActivity_ViewBinding(CashDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDetailsActivity_ViewBinding(CashDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here at once, before any field below it is set.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cashMoney, "field 'cashMoney'", TextView.class);
    target.actualMoney = Utils.findRequiredViewAsType(source, R.id.actualMoney, "field 'actualMoney'", TextView.class);
    target.serverMoney = Utils.findRequiredViewAsType(source, R.id.serverMoney, "field 'serverMoney'", TextView.class);
    target.bankCardInfo = Utils.findRequiredViewAsType(source, R.id.bankCardInfo, "field 'bankCardInfo'", TextView.class);
    target.cashTime = Utils.findRequiredViewAsType(source, R.id.cashTime, "field 'cashTime'", TextView.class);
    target.cashState = Utils.findRequiredViewAsType(source, R.id.cashState, "field 'cashState'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a new bound field needs a matching
    // line.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.cashMoney = null;
    target.actualMoney = null;
    target.serverMoney = null;
    target.bankCardInfo = null;
    target.cashTime = null;
    target.cashState = null;
    target.content = null;
  }
}
