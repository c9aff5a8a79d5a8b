package refactor.business.school.contract;

import refactor.business.school.model.bean.FZTaskDetail;
import refactor.common.base.FZListDataContract;

/**
 * Pairs a paged list of FZTaskDetail rows with a presenter exposing the group id, task id and an
 * isPerson flag; the view also shows the task title.
 */
public interface FZTaskDetailContract {

    /**
     * 作业详情
     */
    interface TaskDetailView extends FZListDataContract.FZListDataView<Presenter>{

        void showTaskTitle(String title);
    }

    interface Presenter extends FZListDataContract.Presenter<FZTaskDetail>{

        String getGroupId();

        String getTaskId();

        boolean isPerson();
    }
}
