package com.zalrolio.live.mall.request.base;

import android.accounts.NetworkErrorException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * Maps RxJava callbacks onto start and end hooks. onRequestEnd runs before onSuccess or onFailure,
 * so loading UI is closed before a result is handled.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(T value) {
        // Runs before the null check, so the end hook fires even when no value reaches onSuccess.
        onRequestEnd();
        if(value!=null){
            onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        // Only these five types and their subclasses count as network problems. Any other
        // throwable reaches onFailure with isNetWork false.
        if (e instanceof ConnectException || e instanceof TimeoutException
                || e instanceof SocketTimeoutException
                || e instanceof NetworkErrorException || e instanceof UnknownHostException) {  //hosts配置失败Host地址解析
            onFailure(e, true);
        } else {
            onFailure(e, false);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求开始，比如：显示加载图标等
     */
    protected abstract void onRequestStart();

    /**
     * 请求成功调用
     *
     * @param t
     */
    protected abstract void onSuccess(T t);

    /**
     * 请求失败时回调
     *
     * @param e         异常信息
     * @param isNetWork 是否是网络问题
     */
    protected abstract void onFailure(Throwable e, boolean isNetWork);

    /**
     * 结束请求，比如：关闭加载图标等
     */
    protected abstract void onRequestEnd();
}
