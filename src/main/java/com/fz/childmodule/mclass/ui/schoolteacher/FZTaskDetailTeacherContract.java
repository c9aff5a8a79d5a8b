/*
 * Contract for the teacher's task-detail screens: the presenter loads task, report, student and
 * course details by sn or task id, sets class stars for a student and submits feedback; the view
 * shows the task detail, student info, courses and report, opens a star dialog and can close the
 * page.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

public interface FZTaskDetailTeacherContract {

    interface IPresenter extends FZIBasePresenter {

        void loadDetail(String sn);

        /**
         * Overloaded: this form takes a student id and type alongside sn, the other only a task
         * id.
         */
        void loadReportDetail(String sn, String studentId, String type);

        void loadStudentDetail(String sn);


        void loadReportDetail(String taskId);

        void loadTaskDetail(String taskId);

        void setClassStar(String taskId, String teacherUid, String studentUid);

        void loadTeacherTaskDetail(String taskId);

        void submitTaskFeedback(String uid, String taskId, String feedback);

        void loadTaskReport(String taskId);
    }

    interface IView extends FZIBaseView<IPresenter> {

        void showTaskDetail(FZTeacherTaskDetail detail);

        void showStudentInfo(FZTeacherTaskDetail.FZStudentInfo studentInfo);

        void showCourses(ArrayList<FZTask.TaskCourse> courses);


        void showReportDetail(FZTaskReportDetail fzTaskReportDetail);



        void showTaskCourses(ArrayList<FZTask.TaskCourse> courses);

        void showSetStarDialog(FZTeacherTaskDetail.FZStudentInfo student);

        void closePage();

        void notifyTaskLoaded(FZTeacherTaskDetail task);
    }

}
