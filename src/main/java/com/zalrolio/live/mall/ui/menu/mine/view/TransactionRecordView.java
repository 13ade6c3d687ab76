/*
 * Declares one callback, beyond BaseView, through which an implementing screen receives a
 * TransactionRecordEntity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.mine.bean.TransactionRecordEntity;

/**
 * @Description 交易记录
 */
public interface TransactionRecordView extends BaseView {
    void requestTransactionRecord(TransactionRecordEntity transactionRecordEntity);
}
