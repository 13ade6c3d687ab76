/*
 * Builds an OkHttp logging interceptor at BODY level that writes each message to Logcat at info
 * level.
 */
package com.zalrolio.live.mall.request;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    /**
     * 打印请求信息\参数或者其他信息
     */
    public static HttpLoggingInterceptor LogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private static final String TAG = "InterceptorUtil";

            @Override
            public void log(String message) {
                // Logcat cuts off long entries, so longer messages are split into 2000-character
                // pieces. For example, 4500 characters log as 0-2000, 2000-4000 and 4000-4500.
                if (message.length() > 2000) {
                    for (int i = 0; i < message.length(); i += 2000) {
                        if (i + 2000 < message.length()) {
                            Log.i(TAG, message.substring(i, i + 2000));
                        } else {
                            Log.i(TAG, message.substring(i, message.length()));
                        }
                    }
                } else {
                    Log.i(TAG, message);
                }
            }
        });
        // BODY level logs headers together with full request and response bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
