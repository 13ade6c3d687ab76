/*
 * Lists the release notes for an app version. The notes arrive as one string extra, keyed
 * "versionContent", which is split on '#' into entries for a list adapter. If the extra is
 * missing, no adapter is set and the list stays empty. The toolbar's up arrow closes the screen.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.menu.mine.adapter.VersionContentAdapter;
import com.zalrolio.live.mall.utils.ScreenUtils;

/**
 * 版本内容
 */
public class VersionContentActivity extends BaseActivity {


  @BindView(R.id.mStatusBarHeight)
  LinearLayout mStatusBarHeight;
  @BindView(R.id.mToolbar)
  Toolbar mToolbar;
  @BindView(R.id.mRecycler)
  RecyclerView mRecycler;

  @Override
  protected void initView() {
    mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    ScreenUtils.setLightStatusBar(this, true);
    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
    // The list is filled once and never changes, so it needs a fixed size and no item animations.
    mRecycler.setHasFixedSize(true);
    mRecycler.setItemAnimator(null);
    mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

    if (getIntent() != null) {
      if (null != getIntent().getStringExtra("versionContent")) {
        // "a#b#c" gives three rows. A string with no '#' gives a single row.
        String[] versionContent = getIntent().getStringExtra("versionContent").split("#");
        mRecycler.setAdapter(new VersionContentAdapter(mContext, versionContent));
      }
    }
  }

  @Override
  protected BasePresenter createPresenter() {
    // There is no presenter, because the data comes only from the launching intent.
    return null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up closes the screen, and the super call handles any other menu item.
      finish();
    }
    return super.onOptionsItemSelected(item);
  }


  @Override
  protected int layoutId() {
    return R.layout.at_version_content;
  }
}
