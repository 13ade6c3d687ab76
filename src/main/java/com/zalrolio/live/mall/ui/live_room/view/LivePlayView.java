/*
 * Callbacks the implementing view receives, besides BaseView's members: a LivePlayEntity for the
 * play list and a LiveInfoEntity for each of two live-info requests.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.live_room.bean.LiveInfoEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LivePlayEntity;

public interface LivePlayView extends BaseView {
    void requestPlayList(LivePlayEntity livePlayEntity);
    void requestLiveInfo(LiveInfoEntity liveInfoEntity);
    void requestAttentionLiveInfo(LiveInfoEntity liveInfoEntity);
}
