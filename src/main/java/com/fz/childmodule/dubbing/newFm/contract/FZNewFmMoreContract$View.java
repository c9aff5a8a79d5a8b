/*
 * Binds the generic list-data view to FZNewFmMoreContract$Presenter, adding no members of its own.
 */
package com.fz.childmodule.dubbing.newFm.contract;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract$View;

public interface FZNewFmMoreContract$View extends FZListDataContract$View<FZNewFmMoreContract$Presenter> {
}
