package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of FZClickReadPageItemContract: the pieces FZClickReadPageItemContract.IPresenter, FZClickReadPageItemContract.IView gathered as its nested types.
 */
public interface FZClickReadPageItemContract {

    /**
     * Presenter for one page item, bound to a single page of a book.
     */
    interface IPresenter extends FZIBasePresenter{

        String getBookId();

        FZMaterialJsonData.BookBean.PageBean getPage();
    }

    /**
     * Adds nothing to the base view; exists to pair with its presenter type.
     */
    interface IView extends FZIBaseView<FZClickReadPageItemContract.IPresenter>{
    }
}
