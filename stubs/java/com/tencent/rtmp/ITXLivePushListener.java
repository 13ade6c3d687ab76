package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for Tencent live's ITXLivePushListener: told of push events (codes in TXLiveConstants)
 * on the main looper.
 */
public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
