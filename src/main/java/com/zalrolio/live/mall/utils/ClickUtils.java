package com.zalrolio.live.mall.utils;

/**
 * Tells a second tap within 500 ms from the first.
 */
public class ClickUtils {
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
