package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of FZMaterialListContract: the pieces FZMaterialListContract.Presenter, FZMaterialListContract.View gathered as its nested types.
 */
public interface FZMaterialListContract {

    /**
     * List presenter over collation items, with a selectable flag.
     */
    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {
        boolean isSelectable();
        String getMaterialTitle();
    }

    /**
     * Adds nothing to the base list view; pairs with its presenter.
     */
    interface View extends FZListDataContract.View<FZMaterialListContract.Presenter>{
    }
}
