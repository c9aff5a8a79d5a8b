/*
 * Contract for a placeholder that switches between loading, error, empty and hidden states and
 * exposes its root view.
 */
package com.fz.lib.ui.refreshview;

import android.view.View;

/**
 * 可以占位的布局，加载成功后内容填充该View
 */

public interface IPlaceHolderView {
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
     * 隐藏占位布局
     */
    void hide();

    View getView();
}
