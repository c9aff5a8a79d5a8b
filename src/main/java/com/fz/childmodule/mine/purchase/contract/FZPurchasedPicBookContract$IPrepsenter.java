/*
 * Presenter for a paged list of purchased picture books, which reuses the collection bean.
 */
package com.fz.childmodule.mine.purchase.contract;

import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZPurchasedPicBookContract$IPrepsenter extends FZListDataContract$Presenter<FZCollectionPicBook> {
}
