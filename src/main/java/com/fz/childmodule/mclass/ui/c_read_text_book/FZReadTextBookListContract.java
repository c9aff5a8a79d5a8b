/*
 * Binds the textbook list view and presenter to the shared list-data contract, with FZbookList as
 * the item type.
 */
package com.fz.childmodule.mclass.ui.c_read_text_book;

import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.lib.childbase.FZListDataContract;

public interface FZReadTextBookListContract {
    interface View extends FZListDataContract.View<Presenter> {}

    interface Presenter extends FZListDataContract.Presenter<FZbookList> { }
}
