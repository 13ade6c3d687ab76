/*
 * Shows the bundled user agreement. initView pads the layout under the status bar, installs the
 * toolbar as the action bar with a back arrow and no title, then loads the HTML file into the
 * WebView. Tapping the arrow finishes the page.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.utils.ScreenUtils;

/**
 * 用户协议: shows the user agreement that ships with the app (assets/user_agreement.html) in a
 * WebView under a toolbar with a back arrow.
 */
public class UserAgreementActivity extends BaseActivity {

    /**
     * ButterKnife fills these three views, and they must be bound before initView reads them, or
     * it fails on null.
     */
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        mWebView.loadUrl("file:///android_asset/user_agreement.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The superclass result is returned even after the page has finished.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.at_user_agreement;
    }
}
