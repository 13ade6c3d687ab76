package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for Tencent live's ITXLivePlayListener: told of play events (codes in TXLiveConstants)
 * on the main looper.
 */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
