package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of FZClickReadManagerContract: the pieces FZClickReadManagerContract.Presenter, FZClickReadManagerContract.View gathered as its nested types.
 */
public interface FZClickReadManagerContract {

    /**
     * List presenter over collation items with an edit mode for deleting.
     */
    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {

        /**
         * Takes no arguments, so the items to delete are held by the presenter.
         */
        void delete();

        void setEditMode(boolean editMode);
    }

    /**
     * List view that is told when edit mode switches.
     */
    interface View extends FZListDataContract.View<FZClickReadManagerContract.Presenter> {
        void onEditModeChanged();
    }
}
