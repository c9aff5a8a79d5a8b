package com.fz.childmodule.mclass.ui.publishwork.contract;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of FZReleaseSuccessContract: the pieces FZReleaseSuccessContract.IPresenter, FZReleaseSuccessContract.IView gathered as its nested types.
 */
public interface FZReleaseSuccessContract {

    /**
     * Adds nothing to FZIBasePresenter.
     */
    interface IPresenter extends FZIBasePresenter {
    }

    /**
     * Adds nothing to FZIBaseView.
     */
    interface IView extends FZIBaseView<FZReleaseSuccessContract.IPresenter> {

        void setPresenter(FZReleaseSuccessContract.IPresenter presenter);
    }
}
