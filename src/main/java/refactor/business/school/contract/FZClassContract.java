package refactor.business.school.contract;

import refactor.business.school.model.bean.FZClassBean;
import refactor.common.base.FZListDataContract;

/**
 * Pairs a paged class-list view with a presenter of FZClassBean items; the presenter supplies the
 * user's identity code, which the view can display through showIdentity.
 */
public interface FZClassContract {

    interface ClassView extends FZListDataContract.FZListDataView<Presenter>{

        boolean hasMore();

        void showEmptyView();
        void showIdentity(int identity);
    }


    interface Presenter extends FZListDataContract.Presenter<FZClassBean> {

        int getIdentity();

    }
}
