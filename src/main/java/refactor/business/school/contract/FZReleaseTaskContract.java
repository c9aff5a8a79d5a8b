package refactor.business.school.contract;

import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.List;
import java.util.Map;

import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZReleaseTaskSucBean;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

/**
 * Defines the assign-homework screen. The presenter loads the classes for the view and keeps the
 * chosen classes plus a start and end time in seconds. On releaseTask it reports either success
 * with share data or an error message. The view supplies the task title on request, so the
 * presenter reads it from the view rather than holding it.
 */
public interface FZReleaseTaskContract {

    /**
     * 布置作业界面
     */
    interface ReleaseTaskView extends BaseView<IPresenter>{

        /**
         * 展示班级列表
         * @param clazzList
         */
        void showClazzList(List<FZClassBean> clazzList);

        /**
         * 展示布置作业成功
         * @param bean
         * @param path
         */
        void showReleaseSuccess(FZReleaseTaskSucBean bean, String path, long id);

        /**
         * 用于展示错误提示
         * @param msg 错误提示
         */
        void showError(String msg);

        /**
         * 获取作业标题信息
         * @return
         */
        String getTaskTitle();
    }

    /**
     * showClazzList on the view and getClazzList here both carry the same List of FZClassBean
     * type.
     */
    interface IPresenter extends FZIBasePresenter{

        /**
         * 获取班级列表
         */
        void loadClazzs();

        /**
         * 获取班级列表
         * @return
         */
        List<FZClassBean> getClazzList();

        /**
         * 获取格式化的时间字符串
         * @param datePicker
         * @return
         */
        String getDateString(DatePicker datePicker, TimePicker timePicker, boolean end);

        /**
         * 获取开始时间（秒为单位）
         * @return
         */
        long getStartTimeInSecond();

        /**
         * 获取结束时间（秒为单位）
         * @return
         */
        long getEndTimeInSecond();

        /**
         * 设置开始时间（秒为单位）
         * @param startTimeInSecond
         */
        void setStartTimeInSecond(long startTimeInSecond);

        /**
         * 设置结束时间（秒为单位）
         * @param endTimeInSecond
         */
        void setEndTimeInSecond(long endTimeInSecond);

        /**
         * 获取已经选择过的班级
         * @return
         */
        public Map<String, FZClassBean> getSelectedClazzs();

        /**
         * 布置作业
         */
        void releaseTask();
    }
}
