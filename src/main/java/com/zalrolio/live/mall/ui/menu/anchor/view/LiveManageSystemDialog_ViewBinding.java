/*
 * Links the mWebView field of LiveManageSystemDialog to the WebView with id mWebView, and nulls
 * that field on unbind. findRequiredViewAsType throws at bind time if the layout lacks a WebView
 * with that id.
 */
package com.zalrolio.live.mall.ui.menu.anchor.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class LiveManageSystemDialog_ViewBinding implements Unbinder {
  private LiveManageSystemDialog target;

  @UiThread
  public LiveManageSystemDialog_ViewBinding(LiveManageSystemDialog target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveManageSystemDialog target = this.target;
    // Guards against unbinding twice: target is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
