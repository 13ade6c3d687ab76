package com.zalrolio.live.mall.ui.menu.mine.bean;

/**
 * The answer to a new profile picture: state, and in message the URL of the stored picture.
 */
public class ChangeImageEntity {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
