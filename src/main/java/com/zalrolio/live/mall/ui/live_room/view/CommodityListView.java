package com.zalrolio.live.mall.ui.live_room.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;

/**
 * Callbacks carrying CommodityListPresenter results: the room's commodity lists and the results
 * of shelving, deleting and editing commodities.
 */
public interface CommodityListView extends BaseView {
    void requestCommodityList(CommodityListBean commodityListBean);

    void requestAllCommodityList(CommodityAllListEntity commodityAllListEntity);

    void upperShelfCommodity(BaseEntity baseEntity);

    void lowerShelfCommodity(BaseEntity baseEntity);

    void editingCommodity(BaseEntity baseEntity);

    void deleteCommodity(BaseEntity baseEntity);
}
