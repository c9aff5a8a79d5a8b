package com.fz.childmodule.square.ui.search;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract SearchContract; holds the members of the SearchContract.View pieces.
 */
public interface SearchContract {

    /**
     * View contract for the search screen; it adds nothing beyond IBaseView.
     */
    interface View extends IBaseView<IBasePresenter> {

    }
}
