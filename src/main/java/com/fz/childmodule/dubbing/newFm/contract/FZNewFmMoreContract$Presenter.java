/*
 * Presenter contract for a list of FZNewFmAudio.AudioBean items, adding nothing to the generic
 * list-data presenter it extends.
 */
package com.fz.childmodule.dubbing.newFm.contract;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract$Presenter;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;

public interface FZNewFmMoreContract$Presenter extends FZListDataContract$Presenter<FZNewFmAudio.AudioBean> {
}
