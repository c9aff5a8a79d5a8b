/*
 * Base load-more list item. Each ILoadMoreView call stores a state code in the shared loadMore
 * object, then asks the subclass's updateView to redraw from it, always passing position 0.
 */
package com.fz.lib.ui.refreshview;

import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * <pre>
 *
 * 加载更多布局
 *
 * </pre>
 */

public abstract class MoreViewHolder extends BaseViewHolder<MoreViewHolder.LoadMore> implements ILoadMoreView {

    /**
     * This object lives as long as the holder, so the last state code stays until the next state
     * call.
     */
    public LoadMore loadMore = new LoadMore();

    @Override
    public void showNoMore() {
        loadMore.state = 2;
        updateView(loadMore, 0);
    }

    @Override
    public void hide() {
        loadMore.state = 4;
        updateView(loadMore, 0);
    }

    @Override
    public void showError() {
        loadMore.state = 3;
        updateView(loadMore, 0);
    }

    @Override
    public void showLoading() {
        loadMore.state = 1;
        updateView(loadMore, 0);
    }

    public static class LoadMore {
        // 1 加载中，2 没有更多，3 错误，4 隐藏
        public int state;
    }
}
