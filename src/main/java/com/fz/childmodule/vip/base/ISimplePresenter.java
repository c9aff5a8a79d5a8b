package com.fz.childmodule.vip.base;

import android.content.Context;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Describe: SimplePresenter 接口
 */
public interface ISimplePresenter<D> extends IBasePresenter {

    /** 请求数据 */
    void loadData();

    /** 获取 data */
    D getData();

    /**
     * Context used for toasts, error strings and network checks.
     */
    Context getContext();
}
