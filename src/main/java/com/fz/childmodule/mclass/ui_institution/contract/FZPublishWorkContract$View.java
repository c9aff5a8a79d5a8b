/*
 * Callbacks through which the publish-work presenter drives its screen: progress and dialog
 * control, empty and error states, tips, and a success call that carries the release result with a
 * text.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBaseView;

public interface FZPublishWorkContract$View extends FZIBaseView<FZPublishWorkContract$Presenter> {
    void dismissDialog();

    Context getContext();

    void onPublishSuccess(FZReleaseTaskSucBean result, String text);

    void showEmptyView();

    void showError(String message);

    void showProgress();

    void showTip(String message);
}
