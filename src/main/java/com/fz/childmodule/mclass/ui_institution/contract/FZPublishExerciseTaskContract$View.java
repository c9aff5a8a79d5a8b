/*
 * View calls for publishing: a Context, closing the page, an error message, and success reported
 * with an FZReleaseTaskSucBean and a message.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBaseView;

public interface FZPublishExerciseTaskContract$View extends FZIBaseView<FZPublishExerciseTaskContract$Presenter> {
    Context getContext();

    void finishPage();

    void showError(String message);

    void showPublishSuccess(FZReleaseTaskSucBean releaseTaskSucBean, String message);
}
