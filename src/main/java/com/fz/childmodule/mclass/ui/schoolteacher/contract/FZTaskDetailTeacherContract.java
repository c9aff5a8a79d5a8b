package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;

/**
 * Contract of FZTaskDetailTeacherContract: the pieces FZTaskDetailTeacherContract.IPresenter, FZTaskDetailTeacherContract.IView gathered as its nested types.
 */
public interface FZTaskDetailTeacherContract {

    /**
     * Presenter for a teacher creating or editing a task.
     */
    interface IPresenter extends FZIBasePresenter {
        void deleteItem( String s );
        void onSelectClass( String s );
        FZTeacherTaskDetail getTaskDetail();
        String getTitle();
        /**
         * When false, the task is shown read-only.
         */
        boolean isEditable();
        /**
         * publishTask and saveTask take the same four string arguments.
         */
        void publishTask( String s, String s1, String s2, String s3 );
        void saveTask( String s, String s1, String s2, String s3 );
        void setStatus( int i );
        void submitTask();

        void loadTaskDetail(String taskId);

        void loadTaskReport(String taskId);
    }

    /**
     * View for the teacher task create and edit page.
     */
    interface IView extends FZIBaseView<FZTaskDetailTeacherContract.IPresenter> {
        Context getContext();
        /**
         * The pullUpMore flag says whether loading is for more items on pull-up.
         */
        void setLoading( boolean pullUpMore );
        void showCourses( ArrayList<FZTask.TaskCourse> taskCourses );
        void showDetail( FZTeacherTaskDetail fzTeacherTaskDetail );
        void showNoData();
        /**
         * Shows the report detail for a task that has one.
         */
        void showReport( FZTaskReportDetail fzTaskReportDetail );
        void showSaveSuccess();
        void showTitle( String title );
    }
}
