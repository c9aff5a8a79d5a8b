package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of FZReadTextBookListContract: the pieces FZReadTextBookListContract.Presenter, FZReadTextBookListContract.View gathered as its nested types.
 */
public interface FZReadTextBookListContract {

    /**
     * List presenter over textbook entries.
     */
    interface Presenter extends FZListDataContract.Presenter<FZbookList> {
    }

    /**
     * Adds nothing to the base list view; pairs with its presenter.
     */
    interface View extends FZListDataContract.View<FZReadTextBookListContract.Presenter>{
    }
}
