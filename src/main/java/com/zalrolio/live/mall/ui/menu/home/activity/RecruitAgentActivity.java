/*
 * A back-arrow page with no presenter. It lays the screen out below the status bar and closes when
 * the back button is tapped.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;

/**
 * 招募代理
 */
public class RecruitAgentActivity extends BaseActivity {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.at_recruit_agent;
    }

    @Override
    protected void initView() {
        ScreenUtils.setLightStatusBar(this, false);
        // Pads the top by the status bar's height, so the header starts under the status bar
        // instead of behind it.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Drops the tap when ClickUtils counts it as a fast repeat, so a double tap closes this
        // page only once.
        if (!ClickUtils.isFastDoubleClick()) {
            finish();
        }
    }
}
