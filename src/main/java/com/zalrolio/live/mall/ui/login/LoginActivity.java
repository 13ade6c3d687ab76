/*
 * Runs the phone-number login screen. The user types a phone number, requests an SMS code through
 * LoginPresenter, then submits the phone and code. On success the returned profile is saved to
 * SPUtils, and an IM login through TIMManager follows, which opens TabActivity. The presenter
 * answers through requestCode, login and errorConnection, which dismiss the shared loading dialog
 * and set the button state. When started with the extra "login" set to "1", the screen skips the
 * form and logs into IM with stored credentials.
 */
package com.zalrolio.live.mall.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.SPUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.utils.VerificationUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Implements LoginView, so the presenter's results come back to this activity's requestCode, login
 * and errorConnection methods.
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.login_phone_edit)
    EditText login_phone_edit;
    @BindView(R.id.login_code_edit)
    EditText login_code_edit;
    @BindView(R.id.login_get_code)
    TextView login_get_code;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    /**
     * One loading dialog is shared by all requests. Each new request replaces it with a fresh
     * instance, and the callback that ends the flow dismisses the current one.
     */
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Trimmed phone text, updated by the watcher after any edit and read by the click handler,
     * isFormFilled and SaveUserInfo. It stays null until the first edit.
     */
    private String phone;
    private String code;

    @Override
    protected int layoutId() {
        return R.layout.at_user_login;
    }


    @Override
    protected void initView() {

        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);//设置状态栏高度
        ScreenUtils.setLightStatusBar(this, false);//白色状态栏字体
        //输入框监听
        login_phone_edit.addTextChangedListener(watcher);
        // A single watcher serves both fields because it re-reads both on every change.
        login_code_edit.addTextChangedListener(watcher);
        // Auto-login path: setting the phone text fires the watcher, so the phone field is filled
        // too. The stored account and key are the ones SaveUserInfo wrote after an earlier
        // successful login.
        if ("1".equals(getIntent().getStringExtra("login")))
        {
            //开始自动登录
            login_phone_edit.setText(BaseApplication.getApp().getSpUtils().getString("userPhone"));
            //进入腾讯云登录
            initTimLogin(BaseApplication.getApp().getSpUtils().getString("userAccountNumber"), BaseApplication.getApp().getSpUtils().getString("userSecretKey"));
            // Stays shown until a callback in initTimLogin dismisses it.
            loadingDialogFragment = new LoadingDialogFragment();
            loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    /**
     * A single handler serves the four bound clicks, told apart by a switch on view.getId().
     */
    @OnClick({R.id.login_get_code, R.id.login_btn, R.id.back, R.id.wxLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wxLogin:
                // The app id is saved under "appId" and also used to create and register the API
                // instance before the request is sent.
                BaseApplication.getApp().getSpUtils().put("appId", "YOUR_WECHAT_APP_ID");
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    T.show("请先安装微信");
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // Requests the user-info authorization scope; the state string is sent along
                    // with the request unchanged.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.login_get_code:
                // Taps are ignored while ClickUtils reports a fast double click. An empty phone
                // does nothing at all, and a non-empty phone that fails VerificationUtils.isMobile
                // only shows a toast, with no request sent.
                if (!ClickUtils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(phone)) {
                        if (VerificationUtils.isMobile(phone)) {
                            //发送获取验证码
                            getPresenter().requestCode(phone);
                            //显示加载进度条
                            loadingDialogFragment = new LoadingDialogFragment();
                            loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                        } else {
                            T.show("请输入正确的手机号");
                        }
                    }
                }
                break;
            case R.id.login_btn:
                // No field check happens here because the button is enabled only while
                // isFormFilled holds.
                if (!ClickUtils.isFastDoubleClick()) {
                    //发送登录请求
                    getPresenter().login(phone,code);
                    // Disabled before the reply arrives, so a second submit cannot go out. login
                    // re-enables it for each failure state it handles, and errorConnection
                    // re-enables it if the form is still filled.
                    loginEnabled(false);
                    //显示加载进度条
                    loadingDialogFragment = new LoadingDialogFragment();
                    loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                }
                break;
        }
    }

    /**
     * Whether the last captured phone has 11 characters and the code 4.
     */
    private boolean isFormFilled() {
        // Lengths are measured on the trimmed text. An 11-character phone with a 3-character code
        // returns false; with a 4-character code it returns true.
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(code) && code.length() == 4;
    }

    /**
     * 登录按钮是否可用
     */
    private void loginEnabled(boolean isEnabled) {
        // The background drawable and the enabled flag always change together, so the look matches
        // the state.
        if (isEnabled) {
            login_btn.setBackgroundResource(R.drawable.shape_login_on_click);
            login_btn.setEnabled(true);
        } else {
            login_btn.setBackgroundResource(R.drawable.shape_login_off_click);
            login_btn.setEnabled(false);
        }
    }

    /**
     * Configures and starts the IM login with an account and a key. Both the auto-login path and a
     * successful phone login end here.
     */
    private void initTimLogin(String accountNumber,String secretKey) {
        L.i("===","accountNumber======"+accountNumber);
        //初始化自定义用户登录配置
        TIMUserConfig userConfig = new TIMUserConfig()
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        L.i("===", "onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        L.i("===", "onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        L.i("===", "onWifiNeedAuth");
                    }
                });
        userConfig.disableStorage();   //禁用本地存储
        userConfig.enableReadReceipt(true);
        // The config, with local storage disabled and read receipts on, is set on TIMManager
        // before login is called, so this session uses it.
        TIMManager.getInstance().setUserConfig(userConfig);

        TIMManager.getInstance().login(accountNumber, secretKey, new TIMCallBack() {
            // On failure the dialog is dismissed and a toast asks the user to log in again; the
            // activity stays open.
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                L.d("====", "login failed. code: " + code + " errmsg: " + desc);loadingDialogFragment.dismiss();
                T.show("登录异常,请重新登录");
            }

            @Override
            public void onSuccess() {
                //登录成功
                L.d("====", "login success");
                loadingDialogFragment.dismiss();
                // Finishing after starting TabActivity removes this screen, so going back from the
                // tabs does not return here.
                startActivity(TabActivity.class,null);
                finish();
            }
        });
    }

    /**
     * 获取验证码
     */
    @Override
    public void requestCode(BaseEntity baseEntity) {
        // The dialog is dismissed first for every state. State 1 starts the 60-second countdown
        // and greys out and disables the code button. State 2 shows a toast. Any other state only
        // dismisses the dialog.
        loadingDialogFragment.dismiss();
        switch (baseEntity.getState()) {
            case 1:
                //发送成功
                T.show("验证码发送成功");
                //倒计时
                timer.start();
                login_get_code.setTextColor(ContextCompat.getColor(mContext, R.color._dedee0));
                login_get_code.setEnabled(false);
                break;
            case 2:
                //发送失败
                T.show("服务器异常，请重新发送");
                break;
        }
    }

    /**
     * 登录是否成功
     */
    @Override
    public void login(LoginEntity loginEntity) {
        // State 1 keeps the dialog shown and the button disabled while the IM login runs, and
        // initTimLogin's callbacks dismiss the dialog. States 2, 4, 5 and 6 each dismiss the
        // dialog, show their message and re-enable the button.
        switch (loginEntity.getState()) {
            case 1:
                //保存登录的基本信息
                SaveUserInfo(loginEntity);
                //进入腾讯云登录
                initTimLogin(loginEntity.getData().getLiveId(),loginEntity.getData().getSecrtKey());
                break;
            case 2:
                //发送失败
                loadingDialogFragment.dismiss();
                T.show("服务器异常，请重新登录");
                loginEnabled(true);
                break;
            case 4:
                //验证码超时
                loadingDialogFragment.dismiss();
                T.show("验证码超时, 请重新请求验证码");
                loginEnabled(true);
                break;
            case 5:
                //未获取验证码
                loadingDialogFragment.dismiss();
                T.show("未获取验证码, 请先请求验证码");
                loginEnabled(true);
                break;
            case 6:
                //验证码错误
                loadingDialogFragment.dismiss();
                T.show("验证码错误, 请输入正确验证码");
                loginEnabled(true);
                break;
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void errorConnection() {
        // The guard skips the dismiss when no dialog has been created.
        if(loadingDialogFragment != null){
            loadingDialogFragment.dismiss();
        }
        // Restores the button from the current form. An 11-character phone with a 4-character code
        // re-enables it; anything else leaves it disabled.
        loginEnabled(isFormFilled());
    }

    /**
     * 保存登录的基本信息
     */
    private void SaveUserInfo(LoginEntity loginEntity) {
        // The phone is stored from the form, not from the response. userPhone, userAccountNumber
        // and userSecretKey are the keys initView reads for auto-login.
        SPUtils spUtils = BaseApplication.getApp().getSpUtils();
        spUtils.put("userIsLogin", 1);
        spUtils.put("userId", loginEntity.getData().getUserId());
        spUtils.put("userPhone", phone);
        spUtils.put("userName", loginEntity.getData().getName());
        spUtils.put("userImage", loginEntity.getData().getImg());
        spUtils.put("userSex", loginEntity.getData().getSex());
        spUtils.put("userAuthentication", loginEntity.getData().getCertState());
        spUtils.put("userAccountNumber", loginEntity.getData().getLiveId());
        spUtils.put("userSecretKey", loginEntity.getData().getSecrtKey());
        //判断是否认证成功用户
        if (loginEntity.getData().getCertState() == 3) {
            spUtils.put("userLiveRoomId", loginEntity.getData().getLiveNum());
            spUtils.put("userGroupId", loginEntity.getData().getGroupNum());
        }
    }

    /**
     * Shared by both inputs. After any edit it re-reads and trims both fields, so phone and code
     * always match the current text, then sets the button from isFormFilled.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            phone = login_phone_edit.getText().toString().trim();
            code = login_code_edit.getText().toString().trim();
            if (isFormFilled()) {
                loginEnabled(true);
            } else {
                loginEnabled(false);
            }
        }
    };

    /**
     * 获取验证码倒计时显示
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long curr) {
            String formatStr = String.format(getResources().getString(R.string.timeDown), curr / 1000);
            login_get_code.setText(formatStr);
        }

        @Override
        public void onFinish() {
            login_get_code.setEnabled(true);
            login_get_code.setText(R.string.getCode);
            login_get_code.setTextColor(ContextCompat.getColor(mContext, R.color._cccccc));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from writing to the code button after the activity is
        // destroyed.
        if(timer != null){
            timer.cancel();
        }
    }
}
