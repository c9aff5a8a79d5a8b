/*
 * Declares what the publish-work presenter offers its screen: the title, the description, the
 * classes and task lists, selection by position, and edits to the work's name and description,
 * with isValid for checking it. Unlike the other presenters here, it extends IBasePresenter.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface FZPublishWorkContract$Presenter extends IBasePresenter {
    String getWorkTitle();

    ArrayList<OpenTaskPubItem> getSelectedTasks();

    String getDescription();

    void setSelected(int position, boolean selected);

    void updateWork(String name, String description);

    void setPicBooks(ArrayList<PicBookHomeItem> picBooks);

    /**
     * Takes two task lists and returns nothing, so any merged result can only be read back through
     * the list getters such as getSelectedTasks or getListData.
     */
    void mergeTasks(ArrayList<OpenTaskPubItem> tasks, ArrayList<OpenTaskPubItem> otherTasks);

    List<FZClassBean> getClasses();

    ArrayList<OpenTaskPubItem> getListData();

    boolean isValid();

    void setWorkName(String name);

    ArrayList<OpenTaskPubItem> getOpenTasks();
}
