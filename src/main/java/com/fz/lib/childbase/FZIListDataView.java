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
     * 显示错误界面, for a failure that comes with a message; by default the plain error page.
     */
    default void showError(String msg) {
        showError();
    }

    /**
     * Context used by presenters that talk to this view.
     */
    Context getContext();
}
