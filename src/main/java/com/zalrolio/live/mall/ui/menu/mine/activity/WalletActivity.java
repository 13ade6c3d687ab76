/*
 * Shows the user's wallet (balance, withdrawable amount and platform fee rate) and links to
 * transactions, withdrawal, bank cards and withdrawal history. A loading view covers the content
 * from initView until the presenter answers through requestWalletInfo. The request is sent in
 * onStart, so it repeats each time the screen becomes visible again, for example after returning
 * from a withdrawal. A successful answer stores the withdrawable amount and rate, which the
 * withdraw button checks and passes on.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.menu.mine.bean.WalletInfoEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.WalletPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.WalletView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity<WalletView, WalletPresenter>
    implements WalletView {

  @BindView(R.id.mStatusBarHeight)
  LinearLayout mStatusBarHeight;
  @BindView(R.id.mToolbar)
  Toolbar mToolbar;
  @BindView(R.id.money)
  TextView money;
  @BindView(R.id.cash_money)
  TextView cashMoney;
  @BindView(R.id.cash_rate)
  TextView cashRate;
  @BindView(R.id.content)
  LinearLayout content;

  /**
   * Covers the content layout while the wallet info loads.
   */
  private LoadingController loadingController;
  /**
   * Set only by a successful load; it is 0 before that, which blocks withdrawal.
   */
  private double mCashMoney;
  /**
   * The fee rate as a fraction, passed unchanged to the withdrawal screen.
   */
  private double rate;

  @Override
  protected void initView() {
    mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    ScreenUtils.setLightStatusBar(this, true);
    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
    loadingController = new LoadingController.Builder(mContext, content).build();
    loadingController.showOtherLoading();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The user id is read from shared preferences under the key "userId".
    getPresenter().requestWalletInfo(BaseApplication.getApp().getSpUtils().getString("userId"));
  }

  @Override
  protected WalletPresenter createPresenter() {
    return new WalletPresenter();
  }

  @Override
  public void requestWalletInfo(WalletInfoEntity entity) {
    // Loading is dismissed for every state, and error or unknown states leave the fields as they
    // were.
    loadingController.dismissLoading();
    switch (entity.getState()) {
      case 1:
        mCashMoney = entity.getData().getDrawAmount();
        cashMoney.setText("￥ " + String.valueOf(entity.getData().getDrawAmount()));
        money.setText("￥ " + String.valueOf(entity.getData().getBalance()));
        cashRate.setText(
            "平台服务费：" + String.valueOf(BigDecimal.valueOf(entity.getData().getRate()).movePointRight(2).doubleValue()) + "%");
        rate = entity.getData().getRate();
        break;
      case 2:
        T.show("服务器异常");
        break;
      case 3:
        T.show("参数为空");
        break;
      case 4:
        T.show("用户不存在");
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({R.id.transactionRecord, R.id.cash_btn, R.id.bankCard, R.id.CashRecord})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.transactionRecord:
        // Each navigation is skipped on a fast double tap.
        if (!ClickUtils.isFastDoubleClick()) {
          startActivity(TransactionRecordActivity.class, null);
        }
        break;
      case R.id.cash_btn:
        if (!ClickUtils.isFastDoubleClick()) {
          // Exactly 1 passes this check, while 0.99, or 0 before any load, shows the toast
          // instead.
          if (mCashMoney >= 1) {
            Bundle bundle = new Bundle();
            bundle.putDouble("cashMoney", mCashMoney);
            bundle.putDouble("cashRate", rate);
            startActivity(WalletCashActivity.class, bundle);
          } else {
            T.show("提现金额必须大于1元");
          }
        }
        break;
      case R.id.bankCard:
        if (!ClickUtils.isFastDoubleClick()) {
          startActivity(BankCardActivity.class, null);
        }
        break;
      case R.id.CashRecord:
        if (!ClickUtils.isFastDoubleClick()) {
          startActivity(DrawRecordActivity.class, null);
        }
        break;
    }
  }

  @Override
  protected int layoutId() {
    return R.layout.at_wallet;
  }
}
