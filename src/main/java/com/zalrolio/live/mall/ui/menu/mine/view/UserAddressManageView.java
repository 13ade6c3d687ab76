/*
 * Callbacks through which an address screen receives results. Loading the address list delivers a
 * UserAddressEntity; adding, updating and deleting an address each deliver a BaseEntity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;

public interface UserAddressManageView extends BaseView {

    void requestUserAddress(UserAddressEntity entity);

    void uploadUserAddress(BaseEntity entity);

    void updateUserAddress(BaseEntity entity);

    void deleteUserAddress(BaseEntity entity);

}
