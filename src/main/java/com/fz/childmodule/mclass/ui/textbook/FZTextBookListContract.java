/*
 * Reuses the shared list-data presenter and view contracts unchanged, adding no members of its
 * own.
 */
package com.fz.childmodule.mclass.ui.textbook;

import com.fz.lib.childbase.FZListDataContract;

public interface FZTextBookListContract {
    interface Presenter extends FZListDataContract.Presenter {

    }

    interface View extends FZListDataContract.View<Presenter> {

    }
}
