/*
 * Declares read-only accessors for a click-read task presenter: task and book ids, book info, the
 * parsed material JSON and the task's list of FZStudentTaskDetail.ClickReadItem entries.
 * ClickReadWorkContract$View reaches these through its typed presenter.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface ClickReadWorkContract$Presenter extends FZIBasePresenter {

    String getTaskId();

    String getBookId();

    FZClickReadBookInfo getBookInfo();

    FZMaterialJsonData getMaterialJson();

    List<FZStudentTaskDetail.ClickReadItem> getListData();
}
