/*
 * View for the album list, adding nothing to the generic list-data View.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZFunAlbumListContract$View extends FZListDataContract$View<FZFunAlbumListContract$Presenter> {
}
