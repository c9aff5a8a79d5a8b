/*
 * Adds an edit-mode change callback to the generic list view, typed on
 * FZClickReadManagerContract$Presenter.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZClickReadManagerContract$View extends FZListDataContract$View<FZClickReadManagerContract$Presenter> {
    void onEditModeChanged();
}
