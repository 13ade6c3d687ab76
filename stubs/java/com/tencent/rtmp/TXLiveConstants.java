package com.tencent.rtmp;

/**
 * Stand-in for Tencent live's TXLiveConstants, with the SDK's values. The app writes the event
 * codes as numbers; their names are here.
 */
public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_ROTATION_PORTRAIT = 0;

    /** Push began (the stand-in reports it after startPusher). */
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /** Network too slow for the push. */
    public static final int PUSH_WARNING_NET_BUSY = 1101;
    /** Network lost, reconnecting. */
    public static final int PUSH_WARNING_RECONNECT = 1102;
    /** Network lost and three reconnects failed: the push ended. */
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;
    /** Play began (the stand-in reports it after startPlay). */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Network lost and reconnects failed (the stream ended): the play ended. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Key of an event's description in its Bundle. */
    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
