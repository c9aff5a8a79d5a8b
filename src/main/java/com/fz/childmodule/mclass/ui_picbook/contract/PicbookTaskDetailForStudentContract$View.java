/*
 * Screens the task detail view must offer: an empty state, the content, a toast with given text,
 * and a TaskDetailReport display.
 */
package com.fz.childmodule.mclass.ui_picbook.contract;

import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.childbase.FZIBaseView;

public interface PicbookTaskDetailForStudentContract$View extends FZIBaseView<PicbookTaskDetailForStudentContract$Presenter> {
    void showEmptyView();

    void showToast(String string);

    void showContent();

    void showReport(TaskDetailReport data);
}
