package com.fz.module.main.homepages.newFm.contract;

import com.fz.module.main.homepages.newFm.baseUI.ListDataFragment.FZListDataContract;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;

/**
 * Contract of the "more" audio list; holds the members of the FZNewFmMoreContract$Presenter and
 * FZNewFmMoreContract$View pieces.
 */
public interface FZNewFmMoreContract {

    /**
     * Presenter for the "more" audio list; ids is passed through unchanged to the loader.
     */
    interface Presenter extends FZListDataContract.Presenter<FZNewFmAudio.AudioBean> {
        /**
         * 加载更多
         */
        void refreshWithKeyword(String ids);
    }

    /**
     * View side of the "more" list, bound to FZNewFmMoreContract.Presenter.
     */
    interface View extends FZListDataContract.View<Presenter> {
    }
}
