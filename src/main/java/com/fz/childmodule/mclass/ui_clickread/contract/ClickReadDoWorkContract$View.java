/*
 * Declares the callbacks a click-read work view receives: playing state, page changes and
 * progress, loading, empty and error states, and grading results. It is typed on
 * ClickReadDoWorkContract$Presenter.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import android.content.Context;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.lib_grade.GradeResult;

public interface ClickReadDoWorkContract$View extends FZIBaseView<ClickReadDoWorkContract$Presenter> {
    void setIsPlaying(boolean b);

    void showEmpty();

    void showPageProgress(int i);

    void updatePage(int newPage);

    /**
     * Score and pass flag arrive as separate arguments next to the GradeResult.
     */
    void showGradeResult(int score, boolean pass, GradeResult result);

    Context getContext();

    void showLoading();

    void showError();

    void dismissLoading();

    void onPlayComplete();

    void onStopReading();

    void refreshPage();


    void hideHighlight();

    void showMessage(String s);
}
