/*
 * View side of the publish-exercise contract. It shows messages or loading, supplies a Context,
 * and receives the release result with a total string.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBaseView;

public interface FZPublishExerciseTaskContract$View extends FZIBaseView<FZPublishExerciseTaskContract$Presenter> {
    void showMessage(String message);
    void showLoading();
    Context getContext();
    void onReleaseSuccess(FZReleaseTaskSucBean mReleaseTaskSucBean, String total);
}
