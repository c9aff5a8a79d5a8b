package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIBasePresenter;
import java.util.List;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract FZListDataContract: its pieces (files) FZListDataContract$Presenter, FZListDataContract$View folded in as nested types; those files stay out of the build.
 */
public interface FZListDataContract {
    /**
     * Presenter contract for paged lists; getDataList supplies the list the adapter shows.
     */
    interface Presenter<D> extends FZIBasePresenter {

        List<D> getDataList();

        void refresh();

        void loadMore();
    }

    /**
     * View side of the list contract.
     */
    interface View<P> extends FZIBaseView<P> {
        void showList(boolean refresh);

        void showEmpty();

        void showError();

        void showLoading();
    }
}
