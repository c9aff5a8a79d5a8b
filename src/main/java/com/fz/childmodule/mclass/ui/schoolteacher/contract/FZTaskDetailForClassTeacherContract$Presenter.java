/*
 * Presenter for one task as a class teacher sees it. It gives access to the task detail, id, type,
 * student list and report words, and handles reload, comment drafts and updates, and submission.
 * Unlike the FZ-prefixed contracts, it extends IBasePresenter from com.fz.lib.base.mvp.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface FZTaskDetailForClassTeacherContract$Presenter extends IBasePresenter {
     FZTeacherTaskDetail getTaskDetail();
     String getTaskId();
     int getTaskType();
     boolean isReviewed();
     void loadData();
     void openReport();
     void reloadTask();
     void saveDraft( String comment);
     void setFinished( boolean finished);
     void setPosition( int position );
     void updateComment( String comment );
    List<FZTeacherTaskDetail.FZStudentInfo> getStudentInfos();
    List<FZTaskReportDetail.WordsBean>getReportWords();
    void onSubmit();
}
