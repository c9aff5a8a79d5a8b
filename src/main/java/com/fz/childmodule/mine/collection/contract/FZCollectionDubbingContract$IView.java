/*
 * View contract paired with the dubbing-list presenter, adding no methods beyond the generic list
 * view.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZCollectionDubbingContract$IView extends FZListDataContract$View<FZCollectionDubbingContract$IPrepsenter> {
}
