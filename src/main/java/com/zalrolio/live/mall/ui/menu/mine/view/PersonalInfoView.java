/*
 * Declares the callbacks a personal info screen implements. requestPersonalInfo takes a
 * PersonalInfoEntity and changePersonalImage takes a ChangeImageEntity, while the name, age, sex
 * and phone changes each take a BaseEntity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ChangeImageEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.PersonalInfoEntity;

/**
 * @Description 个人信息view
 */

public interface PersonalInfoView extends BaseView {
    void requestPersonalInfo(PersonalInfoEntity personalInfoEntity);
    void changePersonalImage(ChangeImageEntity changeImageEntity);
    void changePersonalName(BaseEntity baseEntity);
    void changePersonalAge(BaseEntity baseEntity);
    void changePersonalSex(BaseEntity baseEntity);
    void changePersonalPhone(BaseEntity baseEntity);
}
