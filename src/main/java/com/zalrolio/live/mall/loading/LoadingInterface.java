/*
 * Declares the page states a loading controller can switch between, plus a click callback with no
 * arguments for retry actions.
 */
package com.zalrolio.live.mall.loading;

public interface LoadingInterface {

    interface OnClickListener {
        void onClick();
    }

    /**
     * 圈一直旋转布局
     */
    void showLoading();

    void showOtherLoading();

    /**
     * 错误布局
     */
    void showError();

    /**
     * 数据为空
     */
    void showEmpty();

    /**
     * 网络错误布局
     */
    void showNetworkError();

    /**
     * 深色背景
     */
    void showDefaultBlack(String content);

    /**
     * 浅色背景
     */
    void showDefaultWhite(String content);

    void dismissLoading();
}
