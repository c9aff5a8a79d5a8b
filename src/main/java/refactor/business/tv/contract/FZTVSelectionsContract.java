/*
 * Pairs a list-data view over FZICourseVideo items with its presenter; the view supplies the tag
 * set on items that need buying, and the presenter reports its mode and its tag.
 */
package refactor.business.tv.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

public interface FZTVSelectionsContract {
    interface SelectionsView extends FZListDataContract.FZListDataView<IPresenter> {

        String getTag();
    }

    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {

        boolean isIntentByDetail();

        String getFreeListenTag();
    }
}
