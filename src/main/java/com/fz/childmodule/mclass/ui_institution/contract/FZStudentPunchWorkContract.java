package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.vh.WorkAnalysisSentenceVH;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZStudentPunchWorkContract: the pieces FZStudentPunchWorkContract.Presenter, FZStudentPunchWorkContract.View gathered as its nested types.
 */
public interface FZStudentPunchWorkContract {

    /**
     * Presenter for a student's punch work; the work items and sentences are raw List types.
     */
    interface Presenter extends FZIBasePresenter {
        void playAudio();

        void refreshData();

        void reportShare();

        void retryLoad();

        /**
         * Uses the same ReportAnalysisType enum as the report presenters.
         */
        void setAnalysisType(ReportAnalysisType reportAnalysisType);

        boolean isSubmitted();

        boolean isFinished();

        String getStudentId();

        String getWorkId();

        String getWorkTitle();

        String getWorkUrl();

        FZStudentPunchData getPunchData();

        List getWorkItems();

        List getSentenceList();
    }

    /**
     * View for punch work, covering control enablement, progress and error states.
     */
    interface View extends FZIBaseView<FZStudentPunchWorkContract.Presenter> {
        void dismissDialog();

        void hideProgress();

        void setNextEnabled(boolean enabled);

        void setPlayEnabled(boolean enabled);

        void setRecordEnabled(boolean enabled);

        void setSubmitEnabled(boolean enabled);

        void showEmptyState();

        void showProgress();

        void showNetworkError();


        void showPunchData(FZStudentPunchData punchData);

        void showRetry();

        void showSubmitSuccess();

        void showLoading();

        void hideLoading();

        void onGradeRequested();

        void onWordClicked(String word, int wordCategory, WorkAnalysisSentenceVH holder);

        void onAudioActionClicked(String videoUrl);

        void showUnreadCount(int unReadCount);
    }
}
