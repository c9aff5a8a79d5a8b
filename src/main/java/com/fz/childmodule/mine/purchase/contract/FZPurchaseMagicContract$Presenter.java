/*
 * Presenter for a paged list of purchased magic items; it also reports a type value.
 */
package com.fz.childmodule.mine.purchase.contract;

import com.fz.childmodule.mine.purchase.model.FZPurchasedMagic;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZPurchaseMagicContract$Presenter extends FZListDataContract$Presenter<FZPurchasedMagic> {
    int getType();
}
