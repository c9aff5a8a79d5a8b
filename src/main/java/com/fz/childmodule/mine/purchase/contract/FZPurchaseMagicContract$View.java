/*
 * View for the purchased magic list, bound to that list's presenter.
 */
package com.fz.childmodule.mine.purchase.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZPurchaseMagicContract$View extends FZListDataContract$View<FZPurchaseMagicContract$Presenter> {
}
