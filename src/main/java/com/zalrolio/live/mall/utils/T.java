package com.zalrolio.live.mall.utils;

import android.widget.Toast;

import com.zalrolio.live.mall.base.BaseApplication;

/**
 * Short toasts through the application context.
 */
public class T {
    public static void show(String msg) {
        Toast.makeText(BaseApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
