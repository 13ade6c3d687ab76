/*
 * A customer-service page with no presenter. initView pads the layout under the status bar,
 * installs the toolbar as the action bar with a back arrow and no title, and wires the feedback
 * button to open FeedbackActivity. The back arrow arrives in onOptionsItemSelected as
 * android.R.id.home, which finishes the page.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;

/**
 * 客服: the customer-service screen of the mine tab. It tells how to reach the service and opens
 * the feedback screen, where a question is left for the service to answer.
 */
public class KmtServiceActivity extends BaseActivity {

    @Override
    protected void initView() {
        LinearLayout mStatusBarHeight = findViewById(R.id.mStatusBarHeight);
        // Views are looked up here with findViewById, so initView must run after the layout has
        // been set.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        Toolbar mToolbar = findViewById(R.id.mToolbar);
        // The toolbar must be installed as the action bar first, because getSupportActionBar reads
        // it back for the arrow setup.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        findViewById(R.id.service_feedback_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeat tap is dropped, so one tap opens one feedback page.
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(FeedbackActivity.class, null);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The item is still handed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.at_kmt_service;
    }
}
