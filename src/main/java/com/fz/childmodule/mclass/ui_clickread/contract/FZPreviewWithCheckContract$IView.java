/*
 * Declares the loading, progress and error states of the preview-with-check view, typed on its
 * IPresenter.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZPreviewWithCheckContract$IView extends FZIBaseView<FZPreviewWithCheckContract$IPresenter> {
    void showPreviewProgress();

    void showError();

    void showLoading();

    void hideLoading();
}
