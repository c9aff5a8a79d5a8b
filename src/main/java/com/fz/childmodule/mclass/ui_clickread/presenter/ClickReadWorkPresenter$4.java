/*
 * Receives scoring callbacks from the GradeEngine and applies them to the dub item the presenter
 * is on. A result that carries original text is parsed, and the dub item at presenter.currentIndex
 * receives both the parsed grade and its total score as a string. The parsed grade is then shown
 * by the view. An error hands its code to view.updatePage. The index argument of onResult is not
 * read, so the target item is always whichever one currentIndex points to when the callback runs.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import android.util.Log;

import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickReadWorkPresenter$4 implements GradeEngine.ResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter presenter;

    public ClickReadWorkPresenter$4(ClickReadWorkPresenter clickReadWorkPresenter) {
        this.presenter = clickReadWorkPresenter;
    }

    @Override
    public void onError(int code, String message, int extra) {
        if (!PatchProxy.proxy(new Object[]{new Integer(code), message, new Integer(extra)}, this, changeQuickRedirect, false, 13784, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            FZLogger.debug(this.presenter.TAG, "打分时发生错误");
            FZLogger.debug(message);
            // Only the code reaches the view; the message is logged and the extra value is
            // dropped.
            this.presenter.view.updatePage(code);
        }
    }

    @Override
    public void onResult(GradeResult gradeResult, int index) {
        if (PatchProxy.proxy(new Object[]{gradeResult, new Integer(index)}, this, changeQuickRedirect, false, 13783, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (gradeResult != null) {
            if (gradeResult.getOriginalResult() != null) {
                Log.d(this.presenter.TAG, gradeResult.getOriginalResult());
                // The same original string is parsed separately for the stored gradeResult, for
                // the score string and for the view call.
                this.presenter.dubItems.get(this.presenter.currentIndex).gradeResult = this.presenter.gradeEngine.parseCommonResult(gradeResult.getOriginalResult());
                this.presenter.dubItems.get(this.presenter.currentIndex).score = String.valueOf(this.presenter.gradeEngine.parseCommonResult(gradeResult.getOriginalResult()).getTotalScore());
                // Reading currentIndex once into a local makes the item checked for isCanScore and
                // the index passed to the view match within this call.
                int currentIndex = this.presenter.currentIndex;
                this.presenter.view.showGradeResult(currentIndex, this.presenter.dubItems.get(currentIndex).isCanScore(), this.presenter.gradeEngine.parseCommonResult(gradeResult.getOriginalResult()));
            } else {
                int currentIndex = this.presenter.currentIndex;
                this.presenter.view.showGradeResult(currentIndex, this.presenter.dubItems.get(currentIndex).isCanScore(), this.presenter.gradeEngine.parseCommonResult(gradeResult.getOriginalResult()));
                FZLogger.debug(FZLogger.loganTag("机构"), "打分结果为空");
            }
        } else {
            FZLogger.debug(this.presenter.TAG, "打分结果 == null");
        }
    }
}
