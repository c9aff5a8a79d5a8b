/*
 * Pairs a list-data view with a list-data presenter over FZTV items; neither adds members to the
 * base contracts.
 */
package refactor.business.tv.contract;

import refactor.business.tv.model.bean.FZTV;
import refactor.common.base.FZListDataContract;

public interface FZTVRecommendContract {
    interface RecommendView extends FZListDataContract.FZListDataView<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZTV> {
    }
}
