/*
 * View contract for chat statistics, told to redraw the list or show a failure.
 */
package com.fz.childmodule.justalk.ui.contract;

import com.fz.lib.base.mvp.IBaseView;

public interface IChatStatisticsContract$IView extends IBaseView<IChatStatisticsContract$IPresenter> {
    void refreshData();

    void showError();
}
