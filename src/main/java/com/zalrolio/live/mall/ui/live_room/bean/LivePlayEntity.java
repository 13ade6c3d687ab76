package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * The answer of the play list request; the screen reads only its state (4: no live stream).
 */
public class LivePlayEntity {
    private int state;

    public int getState() {
        return state;
    }
}
