package com.zalrolio.live.mall.base;

/**
 * Marker for the views that presenters deliver their results to.
 */
public interface BaseView {
}
