package refactor.business.school.contract;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

/**
 * Declares an empty view and presenter pair for the class member list; all behaviour comes from
 * BaseView and FZIBasePresenter.
 */
public interface FZClassMemberListContract {

    interface ClassMemberListView extends BaseView<Presenter>{

    }

    interface Presenter extends FZIBasePresenter{

    }
}
