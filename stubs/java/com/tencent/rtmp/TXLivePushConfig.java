package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent live's TXLivePushConfig: the pusher's settings, kept as given.
 */
public class TXLivePushConfig {
    boolean nearestIP;
    int pauseImgTime;
    int pauseImgFps;
    Bitmap pauseImg;
    int pauseFlag;

    public void enableNearestIP(boolean enable) {
        nearestIP = enable;
    }

    /** How long (s) and at which frame rate the pause picture is pushed while paused. */
    public void setPauseImg(int time, int fps) {
        pauseImgTime = time;
        pauseImgFps = fps;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }
}
