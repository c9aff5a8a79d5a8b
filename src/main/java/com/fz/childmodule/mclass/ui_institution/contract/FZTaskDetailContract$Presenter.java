/*
 * Presenter for task details: it loads a student task detail and exposes it whole, as task-detail
 * and click-read item lists, and as an id, a name, a count, and completed and readable flags.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZTaskDetailContract$Presenter extends FZIBasePresenter {
    List<FZStudentTaskDetail.ClickReadItem> getClickReadItems();

    FZStudentTaskDetail getTaskDetail();

    List<FZStudentTaskDetail.TaskDetail> getTaskDetails();

    String getTaskId();

    String getTaskName();

    int getTaskCount();

    boolean isCompleted();

    boolean isReadable();

    void loadData();
}
