/*
 * Presenter contract for a list: pull-to-refresh, load-more paging and access to the loaded items,
 * on top of FZIBasePresenter.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZListDataContract$Presenter<D> extends FZIBasePresenter {
    /**
     * 下拉刷新
     */
    void refresh();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 获取数据列表
     */
    List<D> getDataList();
}
