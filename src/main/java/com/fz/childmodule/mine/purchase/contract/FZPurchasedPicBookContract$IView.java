/*
 * View for the purchased picture book list, bound to its presenter.
 */
package com.fz.childmodule.mine.purchase.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZPurchasedPicBookContract$IView extends FZListDataContract$View<FZPurchasedPicBookContract$IPrepsenter> {
}
