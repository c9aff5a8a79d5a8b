package com.fz.childmodule.mclass.ui.task_manager;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the task manager screen and its presenter; the view only renders and the
 * presenter keeps task state and selection.
 */
public interface FZTaskManagerContract {
    interface IPresenter extends FZIBasePresenter {
        /**
         * 设置是否显示全部
         */
        void setShowAll(boolean show);

        void clearSelection();

        void refreshTasks();

        /**
         * 是否是编辑状态
         */
        boolean isEditing();

        /**
         * 选择即将发送的task
         */
        void setTaskPosition(int position);

        ArrayList<FZTask.TaskCourse> getTaskCourses();

        List<FZICourseVideo> getCourseVideos();

        /**
         * Count of tasks currently held by the presenter, used by the view for sizing its list.
         */
        int getTaskCount();

        String getTitle();

        /**
         * The task's courses as shown in the grid.
         */
        List<FZICourseVideo> getCourseList();

        int getSelectedCount();

        String getTaskId();

        /**
         * Edit mode: courses become selectable (and all selections are dropped when leaving it).
         */
        void setEditable(boolean editable);

        void selectAll();

        /**
         * Toggles the course at a position; -1 clears the selection.
         */
        void toggleSelect(int position);

        /**
         * Saves the task with the selected courses removed.
         */
        void submitCourseEdit();

        /**
         * Saves the task with the courses now picked in ModuleClassGlobalData (after adding).
         */
        void deleteCourses();

        /**
         * Whether the task's courses were changed on this screen.
         */
        boolean isModified();
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showEmpty();

        void showLoading();


        Context getContext();

        void refreshList();

        void showAddSuccess();

        void showDeleteSuccess();
    }
}
