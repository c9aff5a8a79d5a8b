/*
 * Builds a minimal task once the teacher fragment reports its courses. This gives the title-button
 * handler a task id and a course list to pass on. The detail callback does nothing.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;

import java.util.ArrayList;

public class FZTaskDetailActivity$4 implements FZTaskDetailTeacherFragment.OnGetTaskListener {
    public final FZTaskDetailActivity activity;

    public FZTaskDetailActivity$4(FZTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoursesLoaded(ArrayList<FZTask.TaskCourse> list) {
        activity.task = new FZTask();
        activity.task.task_id = activity.taskId;
        activity.task.course_member_list = list;
    }

    @Override
    public void onTaskDetailLoaded(FZTeacherTaskDetail task) {

    }
}
