/*
 * The callback that CertificationPromptPresenter calls with the verification result once the
 * request succeeds and a view is attached.
 */
package com.zalrolio.live.mall.ui.menu.anchor.view;

import com.zalrolio.live.mall.base.BaseView;
import com.zalrolio.live.mall.ui.menu.anchor.bean.CertificationPromptEntity;

/**
 * 提交成功认证成功页面
 */
public interface CertificationPromptView extends BaseView {
    void requestAuthenticationResult(CertificationPromptEntity certificationPromptEntity);
}
