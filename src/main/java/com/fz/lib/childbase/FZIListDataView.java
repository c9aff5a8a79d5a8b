package com.fz.lib.childbase;

import android.content.Context;

public interface FZIListDataView {
    /**
     * 显示列表
     */
    void showList(boolean hasMore);

    /**
     * 显示空界面
     */
    void showEmpty();

    /**
     * 显示加载界面
     */
    void showLoading();

    /**
     * 显示错误界面
     */
    void showError();

    /**
     * Context used by presenters that talk to this view.
     */
    Context getContext();
}
