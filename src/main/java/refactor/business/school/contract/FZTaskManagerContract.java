package refactor.business.school.contract;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.school.model.bean.FZTask;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

/**
 * Defines the task-management screen shared by FZTaskManagerActivity and its fragment. The
 * presenter owns the task's course list, a selected position and an edited flag, while the view
 * only refreshes its adapter. The activity calls addedCourses on the course-added broadcast and
 * reads isEdited and getTaskCourses on back.
 */
public interface FZTaskManagerContract {

    /**
     * 作业管理View
     */
    interface TaskManagerView extends BaseView<IPresenter>{

        /**
         * 通知adapter更新数据
         */
        void notifyDataChanged();
    }

    /**
     * 作业管理presenter
     */
    interface IPresenter extends FZIBasePresenter{

        /**
         * 获取课程列表
         * @return
         */
        List<FZICourseVideo> getCourses();

        /**
         * 更新taskcourses
         */
        void addedCourses();

        /**
         * 获取选中的位置
         * @return
         */
        int getSeletedPosition();
        /**
         * 设置选中的位置
         * @param position
         */
        void setSeletedPosition(int position);

        /**
         * 获取taskCourses
         * @return
         */
        ArrayList<FZTask.TaskCourse> getTaskCourses();

        /**
         * 设置是否被编辑过
         * @param isEdited
         */
        void setEdit(boolean isEdited);

        /**
         * 是否被编辑过
         * @return
         */
        boolean isEdited();

        /**
         * 更新内容
         */
        void updateTask();
    }

}
