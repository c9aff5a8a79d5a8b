/*
 * Presenter contract for the audio "more" list: the shared list-data presenter over AudioBean
 * items, plus a refresh that takes an ids string.
 */
package com.fz.module.main.homepages.newFm.contract;

import com.fz.module.main.homepages.newFm.baseUI.ListDataFragment.FZListDataContract$Presenter;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;

public interface FZNewFmMoreContract$Presenter extends FZListDataContract$Presenter<FZNewFmAudio.AudioBean> {
    /**
     * 加载更多
     */
    void refreshWithKeyword(String ids);
}
