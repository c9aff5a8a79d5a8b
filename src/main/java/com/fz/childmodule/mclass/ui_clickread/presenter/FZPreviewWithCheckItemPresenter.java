/*
 * Holds one book page for a preview item view: it registers itself with the view when built and
 * returns that page through getCurrentPage.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPreviewWithCheckItemContract;
import com.fz.lib.childbase.FZBasePresenter;

public class FZPreviewWithCheckItemPresenter extends FZBasePresenter implements FZPreviewWithCheckItemContract.IPresenter {
    public FZPreviewWithCheckItemContract.IView view;
    public FZMaterialJsonData.BookBean.PageBean page;

    /**
     * The presenter is handed to the view before page is stored, so getCurrentPage returns null if
     * it is called from inside setPresenter.
     */
    public FZPreviewWithCheckItemPresenter(FZPreviewWithCheckItemContract.IView view, FZMaterialJsonData.BookBean.PageBean page){
        this.view = view;
        this.view.setPresenter(this);
        this.page = page;
    }

    @Override
    public FZMaterialJsonData.BookBean.PageBean getCurrentPage() {
        return page;
    }
}
