/*
 * Declares the loading, progress and error states a click-read preview view shows, typed on
 * ClickReadWorkPreviewContract$Presenter.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface ClickReadWorkPreviewContract$View extends FZIBaseView<ClickReadWorkPreviewContract$Presenter> {
    void hideLoading();

    void showPreviewProgress();

    void showError();

    void showLoading();
}
