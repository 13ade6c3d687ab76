package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMConnListener: told of the connection to the IM cloud. Here
 * onConnected follows each successful login; the other two never happen without a network.
 */
public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
