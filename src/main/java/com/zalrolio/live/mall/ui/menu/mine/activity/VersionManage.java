/*
 * Shows the installed version and checks for a newer one. initView writes the installed version
 * name and asks the presenter for the latest version, and the answer comes back through
 * requestAppVersion. On success, that method stores the release notes and, if the server's version
 * differs from the installed one, shows it in a highlight colour. Tapping the version row opens a
 * download dialog or shows a toast, and tapping the about row opens the notes screen with the
 * stored text.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.VersionEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.VersionPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.DownloadTipDialog;
import com.zalrolio.live.mall.ui.menu.mine.view.VersionView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * 版本
 */
public class VersionManage extends BaseActivity<VersionView, VersionPresenter>
    implements VersionView {

  @BindView(R.id.mStatusBarHeight)
  LinearLayout mStatusBarHeight;
  @BindView(R.id.mToolbar)
  Toolbar mToolbar;
  @BindView(R.id.version_number)
  TextView versionNumber;
  @BindView(R.id.current_version)
  TextView currentVersion;

  /**
   * Stays null until a check succeeds; until then the notes screen receives no text and shows an
   * empty list.
   */
  private String versionContent = null;

  @Override
  protected void initView() {
    mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    ScreenUtils.setLightStatusBar(this, true);
    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
    currentVersion.setText("Version" + ScreenUtils.getAppVersionName(mContext));
    // The answer arrives later in requestAppVersion, which fills in the fields above.
    getPresenter().requestAppVersion();
  }

  @Override
  protected VersionPresenter createPresenter() {
    return new VersionPresenter();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void requestAppVersion(VersionEntity entity) {
    // Only state 1 is acted on; any other state leaves the screen as it is.
    if (entity.getState() == 1) {
      versionContent = entity.getData().getContent();
      // This is a plain string comparison, so any difference counts as newer, not just a higher
      // number. For example, a server "1.0.2" against an installed "1.0.3" is still highlighted.
      if (!entity.getData().getVersionNum().equals(ScreenUtils.getAppVersionName(mContext))) {
        versionNumber.setTextColor(ContextCompat.getColor(mContext, R.color._fd78b4));
        versionNumber.setText("Version" + entity.getData().getVersionNum());
      }
    }
  }

  @OnClick({R.id.version_layout, R.id.about_version_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.version_layout:
        // The choice depends only on the label's current text: the dialog opens unless the label
        // reads exactly this message.
        if (!versionNumber.getText().toString().equals("已是最新版本")) {
          new DownloadTipDialog().show(getSupportFragmentManager(), "downloadTipDialog");
        } else {
          T.show("已是最新版本");
        }
        break;
      case R.id.about_version_layout:
        // A fast double tap is ignored, so the notes screen opens only once.
        if (!ClickUtils.isFastDoubleClick()) {
          Bundle bundle = new Bundle();
          bundle.putString("versionContent", versionContent);
          startActivity(VersionContentActivity.class, bundle);
        }
        break;
    }
  }

  @Override
  protected int layoutId() {
    return R.layout.at_version;
  }
}
