package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import java.util.List;

/**
 * Contract of FZTaskDetailForClassTeacherContract: the pieces FZTaskDetailForClassTeacherContract.Presenter, FZTaskDetailForClassTeacherContract.View gathered as its nested types.
 */
public interface FZTaskDetailForClassTeacherContract {

    /**
     * Presenter for a class teacher viewing one task's detail and commenting on students.
     */
    interface Presenter extends IBasePresenter {
         FZTeacherTaskDetail getTaskDetail();
         String getTaskId();
         int getTaskType();
         boolean isReviewed();
         void loadData();
         void openReport();
         void reloadTask();
         /**
          * Keeps the comment as a draft, unlike updateComment, which sets the comment itself.
          */
         void saveDraft( String comment);
         void setFinished( boolean finished);
         /**
          * Selects the student at this index in getStudentInfos.
          */
         void setPosition( int position );
         void updateComment( String comment );
        List<FZTeacherTaskDetail.FZStudentInfo> getStudentInfos();
        List<FZTaskReportDetail.WordsBean>getReportWords();
        /**
         * Submits the review; the view answers with showSubmitSuccess.
         */
        void onSubmit();
    }

    /**
     * View for the class teacher task detail page.
     */
    interface View extends IBaseView<FZTaskDetailForClassTeacherContract.Presenter> {
        void showTaskDetail( FZTeacherTaskDetail taskDetail );
        Context getContext();
        void setSubmitEnabled( boolean enabled );
        /**
         * Shown when the task has no report to display.
         */
        void showReportEmpty();
        void showSubmitSuccess();
        void hideProgress();
        /**
         * Opens the review dialog before submission.
         */
        void showReviewDialog();
        void finish();
    }
}
