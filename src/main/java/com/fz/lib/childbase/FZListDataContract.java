package com.fz.lib.childbase;

import java.util.List;

/**
 * Contract between a paged list screen and its presenter.
 */
public interface FZListDataContract {

    interface View<P> extends FZIBaseView<P>, FZIListDataView {
    }

    interface Presenter<D> extends FZIBasePresenter {
        /**
         * The live list that the adapter is built over.
         */
        List<D> getDataList();

        void refresh();

        void loadMore();
    }
}
