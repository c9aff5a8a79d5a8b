/*
 * Pairs a single-page view, which adds nothing to BaseView, with a presenter that only returns the
 * PageBean it was built with.
 */
package refactor.business.learn.collation.collationHome.contract;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.BaseView;

public interface FZCollationPageContract {
    interface PageView extends BaseView<IPresenter>{
    }

    interface IPresenter extends FZIBasePresenter{
        FZCollationData.BookBean.PageBean getData();
    }
}
