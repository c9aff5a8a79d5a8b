/*
 * Presenter contract for a picture-book task's detail. It gives out the task id, a seconds value,
 * the finished count and the detail rows, and loadData fetches them.
 */
package com.fz.childmodule.mclass.ui_picbook.contract;

import com.fz.childmodule.mclass.data.impl.PicbookDetailItemData;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface PicbookTaskDetailForStudentContract$Presenter extends FZIBasePresenter {
    int getSeconds();

    List<PicbookDetailItemData> getDetailItems();

    String getTaskId();

    int getFinishedCount();

    void loadData();
}
