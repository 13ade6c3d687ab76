package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.BankCardEntity;

/**
 * View of the bank card screen: the card list and the replies to adding and deleting a card.
 */
public interface BankCardView extends BaseView {
    void requestBankCardList(BankCardEntity bankCardEntity);

    void addBankCard(BaseEntity baseEntity);

    void deleteBankCard(BaseEntity baseEntity);
}
