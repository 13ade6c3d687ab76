package com.zalrolio.live.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.login.LoginActivity;

/**
 * The launcher: a user who logged in before (userIsLogin 1) goes to LoginActivity with the extra
 * login "1", which logs in again with the stored account; anyone else gets the login form.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LoginActivity.class);
        if (BaseApplication.getApp().getSpUtils().getInt("userIsLogin") == 1) {
            intent.putExtra("login", "1");
        }
        startActivity(intent);
        finish();
    }
}
