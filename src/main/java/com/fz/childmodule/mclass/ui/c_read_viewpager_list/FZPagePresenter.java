/*
 * Holds the one PageBean passed in and registers itself with the view. getPage() returns that same
 * instance, so changes such as isSelect are seen by whoever made it.
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZBasePresenter;

public class FZPagePresenter extends FZBasePresenter implements FZPageContract.IPresenter {

    FZPageContract.IView view;
    FZCollationData.BookBean.PageBean page;

    public FZPagePresenter(FZPageContract.IView view, FZCollationData.BookBean.PageBean page) {
        this.view = view;
        this.view.setPresenter(this);
        this.page = page;
    }

    @Override
    public FZCollationData.BookBean.PageBean getPage() {
        return page;
    }

}
