package com.tencent.rtmp;

/**
 * Stand-in for Tencent live's TXLivePlayConfig: the player's settings; the app keeps the defaults.
 */
public class TXLivePlayConfig {
}
