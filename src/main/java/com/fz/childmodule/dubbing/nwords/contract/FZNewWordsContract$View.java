/*
 * Declares the view the new-words presenter drives, adding an empty state and a statistics display
 * built from FZNewWordsStatisticalBean.
 */
package com.fz.childmodule.dubbing.nwords.contract;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract$View;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;

public interface FZNewWordsContract$View extends FZListDataContract$View<FZNewWordsContract$Presenter> {
    void showEmptyView();

    void showStatistics(FZNewWordsStatisticalBean wordsStatisticalBean);
}
