package com.zalrolio.live.mall.ui.login;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.request.bean.BaseEntity;

/**
 * Results that LoginPresenter delivers; errorConnection serves both request kinds.
 */
public interface LoginView extends BaseView {
    /**
     * 请求失败
     */
    void errorConnection();

    /**
     * 请求验证码
     *
     * @param baseEntity 请求验证码信息
     */
    void requestCode(BaseEntity baseEntity);

    /**
     * 登录
     *
     * @param loginEntity 登录返回的信息
     */
    void login(LoginEntity loginEntity);
}
