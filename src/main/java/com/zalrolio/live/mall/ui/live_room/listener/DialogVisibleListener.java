/*
 * Callback that reports whether a dialog is currently shown or hidden.
 */
package com.zalrolio.live.mall.ui.live_room.listener;

public interface DialogVisibleListener {
    void isDialogVisible(boolean isVisible);
}
