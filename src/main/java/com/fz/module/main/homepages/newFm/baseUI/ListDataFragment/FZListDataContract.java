package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract of the paged lists of the listening tab; holds the members of the
 * FZListDataContract$Presenter and FZListDataContract$View pieces.
 */
public interface FZListDataContract {

    /**
     * Presenter for paged lists: refresh reloads, loadMore appends, getDataList gives the current
     * items.
     */
    interface Presenter<D> extends FZIBasePresenter {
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

    /**
     * View side of the list contract, with one method per display state.
     */
    interface View<P> extends FZIBaseView<P> {
        void showLoading();

        void showError();

        void showEmpty();

        /**
         * reload marks a full refresh as opposed to appended items.
         */
        void showList(boolean reload);
    }
}
