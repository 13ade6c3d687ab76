/*
 * Shows a web page inside the app under a toolbar with a back arrow. initView pads the top by the
 * status-bar height, sets up the action bar, and loads the URL from the "url" extra. The up arrow
 * finishes the activity.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.utils.ScreenUtils;

/**
 * Shows the web page named by the extra "url" (the banner's H5 pages).
 */
public class ComDetailsH5Activity extends BaseActivity {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected int layoutId() {
        return R.layout.at_com_details_h5;
    }

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        // Light status bar, so the status-bar icons stay readable over the toolbar that sits
        // beneath the padding.
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // Links open in this view rather than in an outside browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled so script-driven pages work inside this view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because the page loads straight into the WebView.
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; every item is
        // then also passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
