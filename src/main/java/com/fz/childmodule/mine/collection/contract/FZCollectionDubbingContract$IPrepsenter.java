/*
 * Presenter contract for a list of FZTaskChooseDubbing items; it adds nothing to the generic
 * list-data presenter it extends.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZCollectionDubbingContract$IPrepsenter extends FZListDataContract$Presenter<FZTaskChooseDubbing> {
}
