/*
 * A single callback, openLive, hands a LivePushEntity to the implementing view, alongside
 * BaseView's members.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.live_room.bean.LivePushEntity;

public interface LivePushVIew extends BaseView {

    void openLive(LivePushEntity livePushEntity);

}
