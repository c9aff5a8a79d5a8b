package refactor.business.school.contract;

import refactor.business.school.model.bean.FZTaskReport;
import refactor.common.base.FZListDataContract;

/**
 * Binds a paged list view to a presenter of FZTaskReport items, each carrying a task id with its
 * sentences and words.
 */
public interface FZTaskReportContract {

    /**
     * 作业报告
     */
    interface TaskReportView extends FZListDataContract.FZListDataView<Presenter>{

    }

    interface Presenter extends FZListDataContract.Presenter<FZTaskReport>{

    }
}
