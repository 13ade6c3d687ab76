/*
 * Declares the callbacks for logistics data. Two list callbacks take a LogisticsManageEntity, one
 * plain and one for more items, and one detail callback takes a ComLogisticsEntity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComLogisticsEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.LogisticsManageEntity;

/**
 * @Description 物流管理
 */
public interface LogisticsManageView extends BaseView {
    void requestComLogisticsList(LogisticsManageEntity logisticsManageEntity);

    void requestComLogisticsDetails(ComLogisticsEntity comLogisticsEntity);

    void requestComLogisticsListMore(LogisticsManageEntity logisticsManageEntity);
}
