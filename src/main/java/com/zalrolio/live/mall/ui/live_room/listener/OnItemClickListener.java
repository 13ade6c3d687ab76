/*
 * Callback that reports a click on a list item by its position.
 */
package com.zalrolio.live.mall.ui.live_room.listener;

public interface OnItemClickListener {
    void OnItemClick(int position);
}
