/*
 * Shows a feedback screen with a text field, a back arrow and a submit button. Submitting runs a
 * double-click guard. If the field holds any text, it shows a "submitted successfully" toast and
 * closes the screen. An empty field gets a prompt to enter the content.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_feedback_content)
    EditText editFeedbackContent;

    @Override
    protected int layoutId() {
        return R.layout.at_feedback;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen's only logic is in the click handler.
        return null;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the activity but still falls through to the superclass
            // handler.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.uploadFeedBackMessage)
    public void onViewClicked() {
        // A second tap that ClickUtils reports as too fast is ignored, so one tap gives at most
        // one toast.
        if (!ClickUtils.isFastDoubleClick()) {
            // Only emptiness is checked, so input of just spaces, e.g. "  ", counts as content and
            // is accepted.
            if (!editFeedbackContent.getText().toString().isEmpty()) {
                T.show("提交成功");
                finish();
            } else {
                T.show("输入你所要提交的内容");
            }
        }
    }

}
