package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Tencent live's TXLivePlayer. There is no decoder or renderer here, so it shows no
 * picture: it keeps its settings and state, and reports "play began" (2004) to its listener on
 * the main looper after startPlay, as the SDK does once the first frame arrives. While playing, a
 * worker reads the stream's URL; once it is no longer served, it reports PLAY_ERR_NET_DISCONNECT
 * (-2301) on the main looper and stops.
 */
public class TXLivePlayer {
    /** A live stream over HTTP-FLV (the SDK's value). */
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Context context;
    /** Where the listener hears its events. */
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private String url;
    private int playType;
    private int renderMode;
    private int renderRotation;
    private boolean mute;
    private volatile boolean playing;
    private boolean paused;
    /** Counts the plays begun, so a worker knows whether its play still lasts. */
    private volatile int plays;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * @return 0 when playing url began, -1 when url is empty
     */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        this.url = url;
        this.playType = playType;
        playing = true;
        paused = false;
        watchStream(url, ++plays);
        main.post(new Runnable() {
            @Override
            public void run() {
                // The listener set by then hears it, unless the play was stopped meanwhile.
                if (playing && listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(TXLiveConstants.EVT_DESCRIPTION, "play began: " + TXLivePlayer.this.url);
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, bundle);
                }
            }
        });
        return 0;
    }

    /** A daemon worker reads url every 1.5 s while this play lasts; once it is not served, -2301, then stop. */
    private void watchStream(final String url, final int play) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        return;
                    }
                } while (playing && plays == play && served(url));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!playing || plays != play) {
                            return;
                        }
                        if (listener != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(TXLiveConstants.EVT_DESCRIPTION, "stream ended: " + url);
                            listener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, bundle);
                        }
                        if (plays == play) {
                            stopPlay(false);
                        }
                    }
                });
            }
        }, "TXLivePlayer stream");
        worker.setDaemon(true);
        worker.start();
    }

    private static boolean served(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | ClassCastException e) {
            return false;
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        return 0;
    }

    /** Playing from startPlay until stopPlay, paused or not. */
    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    public void resume() {
        paused = false;
    }
}
