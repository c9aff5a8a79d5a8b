package com.fz.childmodule.mine.purchase.contract;

import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract pieces of FZPurchasedPicBookContract gathered as its nested types.
 */
public interface FZPurchasedPicBookContract {
    /**
     * Presenter for the purchased picture-book list of FZCollectionPicBook items.
     */
    public interface IPrepsenter extends FZListDataContract.Presenter<FZCollectionPicBook> {
    }

    /**
     * View side of the purchased picture-book list contract.
     */
    public interface IView extends FZListDataContract.View<FZPurchasedPicBookContract.IPrepsenter> {
    }
}
