/*
 * Holds one book page for a single-page view: the constructor stores the view, registers itself
 * with setPresenter and keeps the PageBean that getData returns unchanged.
 */
package refactor.business.learn.collation.collationHome.presenter;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationHome.contract.FZCollationPageContract;
import refactor.common.base.FZBasePresenter;

public class FZCollationPagePresenter extends FZBasePresenter implements FZCollationPageContract.IPresenter {
    FZCollationPageContract.PageView mView;
    FZCollationData.BookBean.PageBean mData;

    public FZCollationPagePresenter(FZCollationPageContract.PageView view, FZCollationData.BookBean.PageBean data) {
        mView = view;
        // Registration comes before mData is set, so a view calling getData inside setPresenter
        // gets null.
        mView.setPresenter(this);
        mData = data;
    }

    @Override
    public FZCollationData.BookBean.PageBean getData() {
        return mData;
    }
}
