package com.fz.childmodule.dubbing.newFm.contract;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;

/**
 * Contract FZNewFmMoreContract: its pieces (files) FZNewFmMoreContract$Presenter, FZNewFmMoreContract$View folded in as nested types; those files stay out of the build.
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
