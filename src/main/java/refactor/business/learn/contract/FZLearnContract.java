/*
 * Contract pairing the learn screen's presenter, which holds and reloads a mixed row list, with a
 * view that supplies a tag string.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.BaseView;
import refactor.common.baseUi.FZBaseUiView;

public interface FZLearnContract {

    interface Presenter extends FZIBasePresenter {

        List<Object> getDatas();

        void refresh();
    }

    interface View2 extends BaseView<Presenter>, FZBaseUiView {

        String getTag();
    }
}
