/*
 * Binds the generic list presenter contract to FZbookList items with no added methods.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZReadTextBookListContract$Presenter extends FZListDataContract$Presenter<FZbookList> {
}
