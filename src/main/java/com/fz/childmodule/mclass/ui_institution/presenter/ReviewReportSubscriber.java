/*
 * Receives the zipped study report and renders the review screen through the presenter's view, or
 * an empty state when the student has not completed the task.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class ReviewReportSubscriber extends FZNetBaseSubscriber<FZResponse<InsStudyReport>> {
    public final FZReviewStudentTaskPresenter presenter;

    public ReviewReportSubscriber(FZReviewStudentTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<InsStudyReport> fzResponse) {
        super.onSuccess(fzResponse);
        presenter.studyReport = fzResponse.data;
        presenter.strengthenSentences.clear();
        // The sentences are copied in the report's own order, whatever analysisType is currently
        // set.
        presenter.strengthenSentences.addAll(presenter.studyReport.getStrengthenSentences());
        // Only a completed report fills the word and sentence sections and shows the error word
        // collected by the combine function.
        if (presenter.studyReport.isComplete()) {
            presenter.updateWordList();
            presenter.updateStrengthenSentences();
            presenter.view.showSubmitSuccess();
            presenter.view.showErrorWord(presenter.errorWord);
            return;
        }
        presenter.view.showEmptyState();
        presenter.view.showRetry();
        presenter.view.showLoading();
        presenter.view.hideLoading();
    }

    @Override
    public void onFail(String msg) {
        // A failure in any of the three zipped requests ends up here and is shown as a toast.
        FZToast.showShortToast(presenter.view.getContext(), msg);
    }
}
