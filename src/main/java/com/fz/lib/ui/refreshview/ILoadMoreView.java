package com.fz.lib.ui.refreshview;

/**
 * 加载更多布局，接口
 */

public interface ILoadMoreView {
    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示没有更多了
     */
    void showNoMore();

    /**
     * 加载更多错误，点了会再试一下
     */
    void showError();

    /**
     * 隐藏加载更多
     */
    void hide();
}
