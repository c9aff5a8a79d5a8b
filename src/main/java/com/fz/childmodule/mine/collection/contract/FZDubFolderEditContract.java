package com.fz.childmodule.mine.collection.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract pieces of FZDubFolderEditContract gathered as its nested types.
 */
public interface FZDubFolderEditContract {
    /**
     * Holds the name being edited and the id of the folder it belongs to.
     */
    public interface Presenter extends IBasePresenter {
        String getName();

        void setName(String name);

        String getId();
    }

    public interface View extends FZIBaseView<FZDubFolderEditContract.Presenter> {
        /**
         * Turns the save action on or off for the current name.
         */
        void setSaveEnabled(boolean enabled);
    }
}
