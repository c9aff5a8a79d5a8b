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
