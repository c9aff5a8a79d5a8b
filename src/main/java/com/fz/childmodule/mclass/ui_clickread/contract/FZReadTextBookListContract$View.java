/*
 * Binds the generic list view to FZReadTextBookListContract$Presenter with no added methods.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZReadTextBookListContract$View extends FZListDataContract$View<FZReadTextBookListContract$Presenter>{
}
