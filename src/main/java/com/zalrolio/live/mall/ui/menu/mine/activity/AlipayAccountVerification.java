/*
 * Takes an Alipay account and holder name, sends a cash-out request through WalletCashPresenter
 * and reacts to the result. The amount arrives as the "money" intent extra read in initView.
 * onViewClicked validates both fields, calls the presenter and shows a loading dialog. The
 * presenter answers through the WalletCashView callback requestCash, which dismisses that dialog
 * and acts on the returned state.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.WalletCashPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.WalletCashView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class AlipayAccountVerification extends BaseActivity<WalletCashView, WalletCashPresenter> implements WalletCashView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.user_alipay_account)
    EditText userAlipayAccount;
    @BindView(R.id.user_alipay_name)
    EditText userAlipayName;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * The amount string comes from the launching intent, is null when the extra is absent, and
     * goes to the presenter unchanged.
     */
    private String money;

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        money = getIntent().getStringExtra("money");
        L.i("===", "money==========" + money);
    }

    @Override
    protected WalletCashPresenter createPresenter() {
        return new WalletCashPresenter();
    }

    @Override
    public void requestCash(BaseEntity baseEntity) {
        // The dialog shown in onViewClicked is closed first, whatever the state.
        loadingDialogFragment.dismiss();
        // State 1 opens the details screen, and states 2 to 8 each pass one fixed message to
        // T.show. Any other value does nothing beyond closing the dialog.
        switch (baseEntity.getState()) {
            case 1:
                T.show("提现成功");
                // The 500 ms delay lets the success message appear before this activity finishes.
                // The Handler posts to the calling thread's looper, and the RecordId extra carries
                // baseEntity.getData() to CashDetailsActivity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("RecordId", baseEntity.getData());
                        startActivity(CashDetailsActivity.class, bundle);
                        finish();
                    }
                }, 500);
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                T.show("银行卡信息不存在");
                break;
            case 5:
                T.show("可提现余额不足");
                break;
            case 6:
                T.show("请重试");
                break;
            case 7:
                T.show("微信提现暂未开通");
                break;
            case 8:
                T.show("提现失败");
                break;
        }
    }

    @OnClick(R.id.confirm_Info)
    public void onViewClicked() {
        // The whole tap is ignored when ClickUtils.isFastDoubleClick() returns true.
        if (!ClickUtils.isFastDoubleClick()) {
            // The two empty checks run independently, so two prompts are issued when both fields
            // are blank. The request goes out only when neither field is empty.
            if (userAlipayAccount.getText().toString().isEmpty()) {
                T.show("请输入支付宝账号");
            }
            if (userAlipayName.getText().toString().isEmpty()) {
                T.show("请输入支付宝姓名");
            }
            if (!userAlipayName.getText().toString().isEmpty() && !userAlipayAccount.getText().toString().isEmpty()) {
                // userId is read from the application's getSpUtils() store under the key userId,
                // and the trailing 1 is passed through as given.
                String userId = BaseApplication.getApp().getSpUtils().getString("userId");
                getPresenter().requestCash(userId, money, userAlipayAccount.getText().toString(), userAlipayName.getText().toString(), 1);
                // The dialog is created after the request call, and requestCash relies on this
                // field to dismiss it.
                loadingDialogFragment = new LoadingDialogFragment();
                loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int layoutId() {
        return R.layout.at_alipay_account;
    }
}
