/*
 * Shows the settings screen: a toolbar with a back arrow, the stored phone number, and rows that
 * open help, about, agreement and version screens, a phone binding flow, or a logout confirmation.
 * initView reads the "userPhone" preference to choose between the bind wording and the change
 * wording. onViewClicked handles the six rows bound by SettingActivity_ViewBinding. The phone
 * dialogs report back through listeners that write the new number into userPhone. ExitLogin clears
 * the stored preferences, writes back only the app version, and returns to LoginActivity.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.loading.ConfirmDialogFragment;
import com.zalrolio.live.mall.ui.login.LoginActivity;
import com.zalrolio.live.mall.ui.menu.mine.view.BindingNewPhoneDialog;
import com.zalrolio.live.mall.ui.menu.mine.view.VerificationPhotoDialog;
import com.zalrolio.live.mall.utils.ActivityUtils;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.bingPhoneTitle)
    TextView bingPhoneTitle;

    @Override
    protected int layoutId() {
        return R.layout.at_setting;
    }

    @Override
    protected void initView() {
        // Pads the top container by the status bar height so the toolbar is not covered by the
        // status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // A non-null "userPhone" preference counts as a bound phone. The two checks are
        // complementary, so exactly one of them sets the row title and the number.
        if (BaseApplication.getApp().getSpUtils().getString("userPhone") != null) {
            bingPhoneTitle.setText("更换手机号码");
            userPhone.setText(BaseApplication.getApp().getSpUtils().getString("userPhone"));
        }
        if (BaseApplication.getApp().getSpUtils().getString("userPhone") == null) {
            bingPhoneTitle.setText("绑定手机号码");
            userPhone.setText("");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled. It closes the screen, and the item is still
        // passed on to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null because no method in this screen uses a presenter.
        return null;
    }



    /**
     * One handler serves all six settings rows. Every row except logout is guarded by
     * ClickUtils.isFastDoubleClick, so a rapid second tap does not open a second dialog or screen.
     */
    @OnClick({R.id.set_phone_layout, R.id.set_help_layout, R.id.set_about_layout, R.id.set_xy_layout, R.id.set_exit_layout, R.id.set_version_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_phone_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    if (BaseApplication.getApp().getSpUtils().getString("userPhone") != null) {
                        // A bound phone must be verified before it can be replaced
                        VerificationPhotoDialog verificationPhotoDialog = VerificationPhotoDialog.newInstance(BaseApplication.getApp().getSpUtils().getString("userPhone"));
                        verificationPhotoDialog.setVerificationPhotoListener(new VerificationPhotoDialog.VerificationPhotoListener() {
                            @Override
                            public void onResult(int number) {
                                // Only result 1 moves on to the new-number dialog. Any other
                                // result ends the flow with the old number still shown.
                                if (number == 1) {
                                    BindingNewPhoneDialog bindingNewPhoneDialog = new BindingNewPhoneDialog();
                                    bindingNewPhoneDialog.setBindingNewPhotoListener(new BindingNewPhoneDialog.BindingNewPhotoListener() {
                                        @Override
                                        public void onResult(String phone) {
                                            // Only the on-screen number is updated. The
                                            // "userPhone" preference is not touched here.
                                            T.show("更换手机号成功");
                                            userPhone.setText(phone);
                                        }
                                    });
                                    bindingNewPhoneDialog.show(getSupportFragmentManager(), "bindingNewPhoneDialog");
                                }
                            }
                        });
                        verificationPhotoDialog.show(getSupportFragmentManager(), "verificationPhotoDialog");
                    } else {
                        // With no bound phone, the flow goes straight to the new-number dialog and
                        // skips verification.
                        BindingNewPhoneDialog bindingNewPhoneDialog = new BindingNewPhoneDialog();
                        bindingNewPhoneDialog.setBindingNewPhotoListener(new BindingNewPhoneDialog.BindingNewPhotoListener() {
                            @Override
                            public void onResult(String phone) {
                                T.show("绑定手机号成功");
                                userPhone.setText(phone);
                            }
                        });
                        bindingNewPhoneDialog.show(getSupportFragmentManager(), "bindingNewPhoneDialog");
                    }
                }
                break;
            case R.id.set_help_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(FeedbackActivity.class, null);
                }
                break;
            case R.id.set_about_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(AboutUserApp.class, null);
                }
                break;
            case R.id.set_xy_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(UserAgreementActivity.class, null);
                }
                break;
            case R.id.set_exit_layout:
                // Logout only opens the confirmation dialog, with no fast-click guard. Clearing
                // the session happens in ExitLogin.
                new ConfirmDialogFragment().show(getSupportFragmentManager(), "confirmDialogFragment");
                break;
            case R.id.set_version_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(VersionManage.class, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. Preferences are cleared first, and then the app version name is written
     * back so it survives the logout. The login screen is started with "login" set to "0" before
     * this activity finishes.
     */
    public void ExitLogin() {
        BaseApplication.getApp().getSpUtils().clear();
        ActivityUtils.getInstance().exitSystem();
        Bundle bundle = new Bundle();
        bundle.putString("login", "0");
        startActivity(LoginActivity.class, bundle);
        BaseApplication.getApp().getSpUtils().put("appVersion", ScreenUtils.getAppVersionName(mContext));
        finish();
    }
}
