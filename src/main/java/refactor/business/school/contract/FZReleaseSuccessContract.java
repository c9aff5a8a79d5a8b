package refactor.business.school.contract;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

/**
 * Declares an empty view and presenter pair for the release-success screen, relying only on the
 * base view and presenter types.
 */
public interface FZReleaseSuccessContract {

    interface ReleaseSuccessView extends BaseView<IPresenter>{

    }

    interface IPresenter extends FZIBasePresenter{

    }
}
