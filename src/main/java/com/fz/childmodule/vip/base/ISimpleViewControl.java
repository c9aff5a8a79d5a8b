package com.fz.childmodule.vip.base;

import android.content.Context;

/**
 * Describe: SimpleViewControl 接口
 */
public interface ISimpleViewControl<D> {

    /** 展示数据 */
    void showData(D data);

    /** 显示空布局 */
    void showEmpty();

    /** 显示错误信息 */
    void showError(String message);

    /**
     * Context of the view that shows the data.
     */
    Context getContext();
}
