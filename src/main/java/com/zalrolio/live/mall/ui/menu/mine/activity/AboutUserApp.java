/*
 * Shows a static text screen under a toolbar whose back arrow closes the activity. initView pads
 * the top container by the status bar height and installs the toolbar as an untitled action bar.
 * It then rebuilds the bound text with two hidden leading characters. No presenter is created, so
 * nothing here loads data.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.utils.ScreenUtils;

public class AboutUserApp extends BaseActivity {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.about_user_txt)
    TextView aboutUserTxt;

    @Override
    protected void initView() {
        // The top padding equals the status bar height, so the toolbar sits below the status bar
        // instead of under it.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // Two transparent leading characters act as a first-line indent
        SpannableStringBuilder span = new SpannableStringBuilder("缩进" + aboutUserTxt.getText());
        // The range 0 to 2 covers exactly the two prefixed characters, and the rest of the text
        // keeps its own color.
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        aboutUserTxt.setText(span);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id belongs to the up arrow, and after finishing the call still falls through to
        // the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.at_about_user_app;
    }
}
