package com.fz.childmodule.vip.base;

import android.content.Context;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

/**
 * Describe: 分页数据列表  Presenter 接口
 */
public interface ISimpleListPresenter<D> extends IBasePresenter {

    /** 刷新数据 */
    void refresh();

    /** 是否有更多数据 */
    boolean hasMore();

    /** 加载更多 */
    void loadMore();

    /** 获取列表数据 */
    List<D> getListData();

    /**
     * Context the list presenter uses to read error strings and check the network.
     */
    Context getContext();
}
