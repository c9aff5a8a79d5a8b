/*
 * Presenter for one textbook page that only hands the page's data to its view; the constructor
 * registers itself through setPresenter, so the view has its presenter as soon as this is built.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZBasePresenter;

public class FZCollationPagePresenter extends FZBasePresenter implements FZCollationPageContract.IPresenter {


    FZCollationPageContract.IView view;
    FZCollationData.BookBean.PageBean page;

    public FZCollationPagePresenter(FZCollationPageContract.IView view, FZCollationData.BookBean.PageBean page) {
        this.view = view;
        this.view.setPresenter(this);
        this.page = page;
    }

    @Override
    public FZCollationData.BookBean.PageBean getPage() {
        return page;
    }
}
