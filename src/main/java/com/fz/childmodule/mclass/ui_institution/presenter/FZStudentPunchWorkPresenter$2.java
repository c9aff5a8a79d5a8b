/*
 * Handles the punch-data response requested by FZStudentPunchWorkPresenter.subscribePunchData. It
 * stores response.data on the presenter, appends the bad words and sentences to the presenter's
 * source lists, has the presenter rebuild the grid and preview lists, then drives the view by the
 * data's completion state and finally hands the data to showPunchData. A null data field only
 * clears punchData and makes no view call.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStudentPunchWorkPresenter$2 extends FZNetBaseSubscriber<FZResponse<FZStudentPunchData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZStudentPunchWorkPresenter presenter;

    public FZStudentPunchWorkPresenter$2(FZStudentPunchWorkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<FZStudentPunchData> response) {
        // Returns early when PatchProxy.proxy reports the call as handled through
        // changeQuickRedirect.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15217, new Class[]{FZResponse.class}, void.class).isSupported) {
            return;
        }
        super.onSuccess(response);
        // Stored before any rebuild, because isFinished, getPunchData and setAnalysisType on the
        // presenter read this field.
        this.presenter.punchData = response.data;
        if (this.presenter.punchData != null) {
            // Data with no bad words and no sentences only dismisses the dialog. Otherwise each
            // list that is not null is appended.
            if (Utils.isListEmpty(this.presenter.punchData.bad_words) && Utils.isListEmpty(this.presenter.punchData.sentence)) {
                this.presenter.view.dismissDialog();
            } else {
                if (this.presenter.punchData.bad_words != null) {
                    this.presenter.badWordsForGrid.addAll(this.presenter.punchData.bad_words);
                }
                // The grid rebuild runs even when bad_words is null, so the grid and submit button
                // reflect whatever badWordsForGrid already holds.
                FZStudentPunchWorkPresenter.updateBadWordGrid(this.presenter);
                if (this.presenter.punchData.bad_words != null) {
                    this.presenter.badWords.addAll(this.presenter.punchData.bad_words);
                }
                FZStudentPunchWorkPresenter.refreshBadWords(this.presenter);
                if (this.presenter.punchData.sentence != null) {
                    this.presenter.allSentences.addAll(this.presenter.punchData.sentence);
                }
                FZStudentPunchWorkPresenter.refreshSentences(this.presenter);
                // sortedSentences is refilled in server order here; sorting by score happens only
                // when setAnalysisType is later called with a different type.
                this.presenter.sortedSentences.clear();
                if (this.presenter.punchData.sentence != null) {
                    this.presenter.sortedSentences.addAll(this.presenter.punchData.sentence);
                }
            }
            // Checked after both branches, so data that only dismissed the dialog still reaches
            // the completed or not-completed view calls; only the completed path rebuilds
            // sentenceDisplayList.
            if (this.presenter.punchData.isCompleted()) {
                FZStudentPunchWorkPresenter.refreshBadWords(this.presenter);
                FZStudentPunchWorkPresenter.updateSentenceDisplay(this.presenter);//重置一下显示列表
                this.presenter.view.showSubmitSuccess();
            } else {
                this.presenter.view.showEmptyState();
                this.presenter.view.showRetry();
                this.presenter.view.showLoading();
                this.presenter.view.hideLoading();
            }
            // Called on both completion paths, after the lists have been rebuilt.
            this.presenter.view.showPunchData(this.presenter.punchData);
        }
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15218, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        super.onFail(msg);
    }
}
