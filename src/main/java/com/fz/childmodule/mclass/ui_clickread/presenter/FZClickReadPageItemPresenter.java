/*
 * Presenter for one page of a click-read book. It registers itself with its view and gives back
 * the book id and the page it was built with.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadPageItemContract;
import com.fz.lib.childbase.FZBasePresenter;

public class FZClickReadPageItemPresenter
        extends FZBasePresenter
        implements FZClickReadPageItemContract.IPresenter {

    public FZClickReadPageItemContract.IView view;
    public FZMaterialJsonData.BookBean.PageBean page;
    public String bookId;

    public FZClickReadPageItemPresenter(FZClickReadPageItemContract.IView view,
                                        String bookId, FZMaterialJsonData.BookBean.PageBean page) {
        this.view = view;
        // The view is given this presenter at construction, so it can call getBookId and getPage
        // straight away.
        view.setPresenter(this);
        this.bookId = bookId;
        this.page = page;
    }


    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public FZMaterialJsonData.BookBean.PageBean getPage() {
        return page;
    }
}
