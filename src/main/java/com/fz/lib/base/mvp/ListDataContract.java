package com.fz.lib.base.mvp;

import java.util.List;

/**
 * Contract of a paged list screen: the presenter owns the list and loads its pages.
 */
public interface ListDataContract {

    interface Presenter<D> extends IBasePresenter {
        /**
         * The live list that the adapter is built over.
         */
        List<D> getDataList();

        void refresh();

        void loadMore();
    }
}
