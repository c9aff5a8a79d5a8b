/*
 * Declares what the publish-work screen's view can ask of its presenter: reading the class list
 * and per-class selection, list items with their pending and selected subsets, subtitle and hint
 * text, a keyword filter, and submitting the task.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface FZPublishWorkContract$Presenter extends IBasePresenter {
    List<FZClassBean> getClasses();

    ArrayList<OpenTaskPubItem> getListData();

    String getSubtitle();

    ArrayList<OpenTaskPubItem> getPendingItems();

    ArrayList<OpenTaskPubItem> getSelectedItems();

    String getHint();

    boolean isAllSelected();

    /**
     * Marks one entry of the class list by its index; an implementation receiving it then asks the
     * view to redraw.
     */
    void setItemSelected(int position, boolean selected);

    void setKeyword(String keyword);

    void showPicBookList(ArrayList<PicBookHomeItem> picBooks);

    void submitTask(String value, String extra);

    void updateListData(ArrayList<OpenTaskPubItem> items, ArrayList<OpenTaskPubItem> selectedItems);
}
