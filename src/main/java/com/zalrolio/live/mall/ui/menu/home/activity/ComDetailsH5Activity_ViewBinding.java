/*
 * Looks up the status bar spacer, toolbar and web view of ComDetailsH5Activity by id and assigns
 * them to its fields, then clears those fields on unbind. The one-argument constructor searches
 * the activity's window decor view, so it can succeed only after the content view is set.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ComDetailsH5Activity_ViewBinding implements Unbinder {
    private ComDetailsH5Activity target;

    @UiThread
    public ComDetailsH5Activity_ViewBinding(ComDetailsH5Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ComDetailsH5Activity_ViewBinding(ComDetailsH5Activity target, View source) {
        this.target = target;
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws; the first one nulls the activity's
        // three fields so they are not read after unbinding.
        ComDetailsH5Activity target = this.target;
        if (target != null) {
            this.target = null;
            target.mStatusBarHeight = null;
            target.mToolbar = null;
            target.mWebView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
