package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMCallBack: the answer to a call that returns no value, delivered on
 * the main looper.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
