/*
 * Declares one callback, beyond BaseView, through which an implementing screen receives a
 * DrawRecordEntity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.DrawRecordEntity;

/**
 * @Description 提现信息
 */

public interface DrawRecordView extends BaseView {

    void requestDrawRecord(DrawRecordEntity drawRecordEntity);
}
