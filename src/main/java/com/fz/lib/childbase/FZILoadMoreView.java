package com.fz.lib.childbase;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 加载更多界面
 */
public interface FZILoadMoreView {
    /**
     * 获取关联View
     */
    @NonNull
    View getView();

    /**
     * 显示加载中
     */
    public void showLoading();

    /**
     * 隐藏自己
     */
    public void hide();

    /**
     * 重新初始化
     */
    public void reset();
}
