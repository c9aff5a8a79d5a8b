/*
 * Presenter calls for a teacher's task detail. Getters cover the task, its id, name, type, class,
 * deadline, exercises and students. Flags report editable, finished and submitted. Actions load,
 * refresh, remind, publish, update or cancel the task.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.ClassExercise;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.impl.ImplExerciseTch;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZInsTeacherTaskDetailContract$IPresenter extends FZIBasePresenter {
    List<ImplExerciseTch> getExerciseList();

    String getClassName();

    ClassExercise getClassExercise();

    String getDeadline();

    List<ImplExerciseTch> getStudentList();

    FZTeacherTaskDetail getTaskDetail();

    String getTaskId();

    String getTaskName();

    int getTaskType();

    boolean isEditable();

    boolean isFinished();

    boolean isSubmitted();

    void loadData();

    /**
     * publishTask and updateTask take the same three String parameters.
     */
    void publishTask(String first, String second, String third);

    void refreshTask();

    void remind();

    void updateTask(String first, String second, String third);

    void cancelTask();
}
