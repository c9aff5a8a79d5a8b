package refactor.business.school.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * Binds a paged list view to a presenter whose items are FZICourseVideo entries; neither side adds
 * methods to the shared list contract.
 */
public interface FZSchoolShowsContract {

    /**
     * 视图接口
     */
    interface SchoolShowsView extends FZListDataContract.FZListDataView<IPresenter>{

    }

    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo>{

    }

}
