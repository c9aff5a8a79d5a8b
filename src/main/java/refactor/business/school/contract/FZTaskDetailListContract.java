package refactor.business.school.contract;

import refactor.business.school.model.bean.FZTeacherTaskDetail;
import refactor.common.base.FZListDataContract;

/**
 * Defines the teacher's task-detail screen. The list holds one FZStudentInfo per student, while
 * the header comes from FZTeacherTaskDetail. The presenter's urgeWork and checkTask actions go
 * with the view's urge and check buttons and progress display, and getTaskDetail exposes the
 * detail the presenter holds.
 */
public interface FZTaskDetailListContract {

    /**
     * 教师作业详情
     */
    interface TaskDetailListView extends FZListDataContract.FZListDataView<Presenter>{

        /**
         * 显示作业基本信息信息
         * @param detail
         */
        void showTaskDetail(FZTeacherTaskDetail detail);

        /**
         * 显示检查按钮
         * @param check true：已经检查 false：未检查
         */
        void showCheckButton(boolean check);

        /**
         * 显示催作业按钮
         * @param canUrge true：可催， false不可催
         */
        void showUrgeButton(boolean canUrge);

        /**
         * 显示进度条
         * @param show
         */
        void showProgress(boolean show);
    }

    interface Presenter extends FZListDataContract.Presenter<FZTeacherTaskDetail.FZStudentInfo>{

        /**
         * 催作业
         */
        void urgeWork();

        /**
         * 批改作业
         */
        void checkTask();

        /**
         * 获取作业详情
         * @return
         */
        FZTeacherTaskDetail getTaskDetail();
	}
}
