/*
 * Contract for a checkable list of picture books to publish as tasks. Items can be replaced,
 * checked all at once, counted and published, and reload fetches them again.
 */
package com.fz.childmodule.mclass.ui_picbook.contract;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.ArrayList;

public interface PicbookTaskManagerContract$Presenter extends FZIBasePresenter {
    void setAllChecked(boolean isChecked);

    void publishTasks();

    int getCheckedCount();

    ArrayList<PicBookHomeItem> getItems();

    void setCheckedCount(int count);

    void setItems(ArrayList<PicBookHomeItem> items);

    boolean isAllChecked();

    void reload();
}
