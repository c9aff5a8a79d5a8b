package com.fz.lib.ui.refreshview;

/**
 * Contract for a list screen's whole-page state; showList's flag decides whether the load-more
 * footer is shown below the items.
 */
public interface IListView {
    /**
     * 加载中状态
     */
    void showLoading();

    /**
     * 加载错误状态，会显示可以重试的布局
     */
    void showError();

    /**
     * 数据为空，不能重试
     */
    void showEmpty();

    /**
     * 显示列表
     * @param haveMore 是否要显示加载更多视窗
     */
    void showList(boolean haveMore);
}
