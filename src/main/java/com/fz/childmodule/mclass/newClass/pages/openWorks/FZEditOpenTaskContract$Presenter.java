/*
 * Calls the edit-task screen makes on its presenter: read the task list, check for unsaved
 * changes, get, set or update the text, set the title and description, save the description, and
 * clear all tasks.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.ArrayList;

public interface FZEditOpenTaskContract$Presenter extends FZIBasePresenter {
    ArrayList<OpenTaskPubItem> getListData();

    boolean hasChanges();

    void setText(String keyText);

    String getText();

    void updateText(String text);

    void setTitle(String txt);

    void setDescription(String descStr);

    void saveDescription(String descStr);

    void clearTasks();
}
