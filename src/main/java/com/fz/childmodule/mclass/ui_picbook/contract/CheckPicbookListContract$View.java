/*
 * View side of the picture-book picker. It redraws the list, shows the checked count, an empty
 * state or a paged list, and sets the title.
 */
package com.fz.childmodule.mclass.ui_picbook.contract;

import android.content.Context;

import com.fz.lib.base.mvp.IBaseView;

public interface CheckPicbookListContract$View extends IBaseView<CheckPicbookListContract$Persenter> {
    void refreshList();

    void updateCount(int size);

    Context getContext();

    void showEmpty();

    void showList(boolean hasNext);

    void setTitle(String title);
}
