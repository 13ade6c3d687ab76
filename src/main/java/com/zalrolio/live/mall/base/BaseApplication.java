/*
 * Keeps the running Application in a static field and one SPUtils built on it, both set in
 * onCreate, so getApp returns null until onCreate has run.
 */
package com.zalrolio.live.mall.base;

import android.app.Application;

import com.zalrolio.live.mall.utils.SPUtils;

/**
 * The application: gives the app-wide instance and its stored settings.
 */
public class BaseApplication extends Application {
    private static BaseApplication app;
    private SPUtils spUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        spUtils = new SPUtils(this);
    }

    public static BaseApplication getApp() {
        return app;
    }

    public SPUtils getSpUtils() {
        return spUtils;
    }
}
