package com.fz.childmodule.mine.purchase.contract;

import com.fz.childmodule.mine.purchase.model.FZPurchasedMagic;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract pieces of FZPurchaseMagicContract gathered as its nested types.
 */
public interface FZPurchaseMagicContract {
    /**
     * Presenter for the purchased-magic list; getType returns the kind of list shown.
     */
    public interface Presenter extends FZListDataContract.Presenter<FZPurchasedMagic> {
        int getType();
    }

    /**
     * View side of the purchased-magic list contract.
     */
    public interface View extends FZListDataContract.View<FZPurchaseMagicContract.Presenter> {
    }
}
