package com.fz.childmodule.vip.base;

import android.content.Context;

/**
 * Describe: 分页数据列表 ViewControl 接口
 */
public interface ISimpleListViewControl {

    /** 通知列表数据已变更 */
    void notifyDataChanged();

    /** 显示空布局 */
    void showEmpty();

    /** 显示错误信息 */
    void showError(String message);

    /**
     * Context of the view this control drives.
     */
    Context getContext();
}
