package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract pieces of FZCollectionDubbingContract gathered as its nested types.
 */
public interface FZCollectionDubbingContract {
    /**
     * Presenter for a paged list of FZTaskChooseDubbing items; it adds nothing to the list contract.
     */
    public interface IPrepsenter extends FZListDataContract.Presenter<FZTaskChooseDubbing> {
    }

    /**
     * List view bound to the dubbing presenter; it adds nothing to the list contract.
     */
    public interface IView extends FZListDataContract.View<FZCollectionDubbingContract.IPrepsenter> {
    }
}
