/*
 * Lazily builds, once per process, an OkHttpClient with the logging interceptor and connect, read
 * and write timeouts of HttpConfig.HTTP_TIME seconds each. A Retrofit with Gson conversion and
 * RxJava2 call adapting sits on top of it, and API() hands out the single ApiService made from it.
 */
package com.zalrolio.live.mall.request;

import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.request.config.HttpConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server is HttpConfig.BASE_URL unless the system
 * property mall.baseUrl names another.
 */
public class RetrofitProvider {
    private static RetrofitProvider instance;
    private final ApiService apiService;

    private RetrofitProvider() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .connectTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("mall.baseUrl", HttpConfig.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads cannot each build a client on first use.
     */
    public static synchronized RetrofitProvider getInstance() {
        if (instance == null) {
            instance = new RetrofitProvider();
        }
        return instance;
    }

    public ApiService API() {
        return apiService;
    }
}
