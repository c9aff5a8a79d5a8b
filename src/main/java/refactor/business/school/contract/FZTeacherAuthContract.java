package refactor.business.school.contract;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

/**
 * Defines teacher authentication: the presenter's submit takes six form fields as strings, and the
 * view shows success or failure.
 */
public interface FZTeacherAuthContract {

    interface TeacherAuthView extends BaseView<Presenter> {

        void showAuthSuccess();

        void showAuthFailure();
    }

    interface Presenter extends FZIBasePresenter {

        void submit(String id, String name, String school, String addr, String course, String cert);

    }
}
