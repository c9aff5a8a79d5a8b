/*
 * Two callbacks: one for a full reload and one for loading more.
 */
package com.fz.childmodule.mine.view;

/**
 * 下拉刷新的listener
 */

public interface FZRefreshListener {
    void onRefresh();
    void onLoadMore();
}
