/*
 * Receives the grade engine's callbacks for the whole-dub presenter and writes the outcome back
 * into that presenter. A result is parsed into the presenter's gradeResult and marks it graded,
 * while an error is only logged. Both paths disable play. Each then either finishes through
 * presenter.seekTo(5), when the pending action chosen earlier in selectSrt is 5, or just asks the
 * view to refresh.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubWholePresenter$1 implements GradeEngine.ResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubWholePresenter presenter;

    public DubWholePresenter$1(DubWholePresenter dubWholePresenter) {
        this.presenter = dubWholePresenter;
    }

    @Override
    public void onError(int errorCode, String errorMsg, int reqType) {
        Object[] objArr = {new Integer(errorCode), errorMsg, new Integer(reqType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = String.class;
        clsArr[2] = Integer.TYPE;
        // When the patch proxy reports the call as supported, it has handled it and nothing below
        // runs; the same guard opens the other PatchProxy-checked methods in these files.
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 6854, clsArr, Void.TYPE).isSupported) {
            FZLogger.debug(FZLogger.loganTag(((FZBasePresenter) this.presenter).TAG), "打分时发生错误, code == " + errorCode + ", msg == " + errorMsg);
            this.presenter.view.setPlayEnabled(false);
            // The raw error code is what gets passed to setProgress here.
            this.presenter.view.setProgress(errorCode);
            // pendingAction was stored by selectSrt before grading started. A value of 5 makes
            // seekTo convert the recorded PCM to WAV and then refresh the view, so
            // notifyDataChanged is only called directly for any other value.
            if (this.presenter.pendingAction == 5) {
                this.presenter.seekTo(this.presenter.pendingAction);
            } else {
                this.presenter.view.notifyDataChanged();
            }
            if (this.presenter.logEnabled) {
                if (this.presenter.view != null) {
                    FZLogger.debug(errorMsg);
                }
            }
        }
    }

    @Override
    public void onResult(GradeResult gradeResult, int supplier) {
        // A null result is ignored, leaving graded and gradeResult as they were.
        if (!PatchProxy.proxy(new Object[]{gradeResult, new Integer(supplier)}, this, changeQuickRedirect, false, 6853, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported && gradeResult != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(gradeResult.getOriginalResult());
            FZLogger.error("aaa", stringBuilder.toString());
            FZLogger.error("aaa", supplier + "句打分成功， 得分:" + gradeResult.getTotalScore());
            // The stored result is re-parsed by the engine from the raw original result rather
            // than kept as received; the total score is only logged.
            this.presenter.gradeResult = this.presenter.gradeEngine.parseCommonResult(gradeResult.getOriginalResult());
            this.presenter.graded = true;
            this.presenter.view.setPlayEnabled(false);
            if (this.presenter.pendingAction == 5) {
                this.presenter.seekTo(this.presenter.pendingAction);
            } else {
                this.presenter.view.notifyDataChanged();
            }
        }
    }
}
