package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of FZPreviewWithCheckItemContract: the pieces FZPreviewWithCheckItemContract.IPresenter, FZPreviewWithCheckItemContract.IView gathered as its nested types.
 */
public interface FZPreviewWithCheckItemContract {

    /**
     * Presenter for one page inside the preview-with-check screen.
     */
    interface IPresenter extends FZIBasePresenter{

        FZMaterialJsonData.BookBean.PageBean getCurrentPage();
    }

    /**
     * Adds nothing to the base view; pairs with its presenter.
     */
    interface IView extends FZIBaseView<FZPreviewWithCheckItemContract.IPresenter>{
    }
}
