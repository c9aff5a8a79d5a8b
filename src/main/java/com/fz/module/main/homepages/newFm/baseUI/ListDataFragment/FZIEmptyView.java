/*
 * Contract for an overlay that switches among loading, error and empty states over a content view.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.view.View;
import android.view.ViewGroup;

/**
 * 为某个 View 视图提供空界面、错误界面、加载中界面（如列表）
 */

public interface FZIEmptyView {
    /**
     * 显示加载中界面
     */
    void showLoading();

    /**
     * 显示出错界面
     */
    void showError();

    /**
     * 显示无数据的空界面
     */
    void showEmpty();

    /**
     * 隐藏该视图（显示底层真正的视图）
     */
    void hide();

    /**
     * 获取该视图，用来添加到底层视图父容器上
     */
    View getView();

    /**
     * Handler for taps on the overlay.
     */
    void setOnEmptyClickListener(View.OnClickListener listener);

    /**
     * Attaches the overlay to the given parent.
     */
    void addTo(ViewGroup view);
}
