package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout: what a listener gets to end its load-more.
 * SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();
}
