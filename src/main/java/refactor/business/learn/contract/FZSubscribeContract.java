/*
 * Extends the list-data contract for subscriptions. The presenter exposes which subscription type
 * it loads, and the view shows recommended course videos either after the results or in its empty
 * state.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZSubscribe;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

public interface FZSubscribeContract {

    interface IPresenter extends FZListDataContract.Presenter<FZSubscribe> {

        int getSubscribeType();
    }

    interface View2 extends FZListDataContract.FZListDataView<IPresenter> {

        void showRecommends(List<FZICourseVideo> recommends);

        void showEmptyRecommends(List<FZICourseVideo> recommends);
    }
}
