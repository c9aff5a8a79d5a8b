/*
 * Generic list-data View plus a call to show an empty state.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZFunDubListContract$View extends FZListDataContract$View<FZFunDubListContract$Presenter> {
    void showEmptyView();
}
