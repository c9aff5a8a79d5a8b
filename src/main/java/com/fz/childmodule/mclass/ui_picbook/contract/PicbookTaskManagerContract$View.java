/*
 * View for the task manager contract: it shows an empty state or redraws the list.
 */
package com.fz.childmodule.mclass.ui_picbook.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface PicbookTaskManagerContract$View extends FZIBaseView<PicbookTaskManagerContract$Presenter> {
    void showEmptyView();

    void refreshList();
}
