package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMUserConfig: the options of one login session. Only the
 * connection listener has an effect here (TIMManager tells it of each login); nothing is stored
 * on the device and no read receipts travel, so the other two options change nothing.
 */
public class TIMUserConfig {
    private TIMConnListener connectionListener;

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        this.connectionListener = listener;
        return this;
    }

    public TIMUserConfig disableStorage() {
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        return this;
    }

    TIMConnListener getConnectionListener() {
        return connectionListener;
    }
}
