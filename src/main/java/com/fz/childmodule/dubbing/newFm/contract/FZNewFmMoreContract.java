package com.fz.childmodule.dubbing.newFm.contract;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;

/**
 * Contract of FZNewFmMoreContract: the pieces FZNewFmMoreContract.Presenter, FZNewFmMoreContract.View gathered as its nested types.
 */
public interface FZNewFmMoreContract {
    /**
     * Presenter for the "more" audio list; list items are FZNewFmAudio.AudioBean entries.
     */
    interface Presenter extends FZListDataContract.Presenter<FZNewFmAudio.AudioBean> {
    }

    /**
     * View side of the "more" list contract, bound to FZNewFmMoreContract.Presenter.
     */
    interface View extends FZListDataContract.View<FZNewFmMoreContract.Presenter> {
    }
}
