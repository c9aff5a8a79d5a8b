package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.lib_grade.GradeResult;
import java.util.List;
import java.util.Map;

/**
 * Contract of FZReviewStudentTaskContract: the pieces FZReviewStudentTaskContract.Presenter, FZReviewStudentTaskContract.View gathered as its nested types.
 */
public interface FZReviewStudentTaskContract {

    /**
     * Presenter for reviewing a student task; it exposes several raw lists for reviews, exercises,
     * answers and sentences.
     */
    interface Presenter extends FZIBasePresenter {
        void finishReview();

        String getReportUrl();

        String getReviewId();

        String getReviewTitle();

        String getReviewerName();

        String getStudentId();

        FZStudentTaskDetail getTaskDetail();

        int getTaskType();

        boolean isAllChecked();

        boolean isReviewed();

        boolean isSubmitted();

        /**
         * Moves forward through the review items; previousReviewItem moves back.
         */
        void nextReviewItem();

        void playAudio();

        void previousReviewItem();

        void reportShare();

        /**
         * Shares the ReportAnalysisType enum with the report analysis presenter.
         */
        void setAnalysisType(ReportAnalysisType reportAnalysisType);

        void setReportId(String reportId);

        void submitReview();

        void refreshReview();

        void refreshData();

        void retryLoad();

        InsStudyReport getStudyReport();

        /**
         * Has the same signature as onGradeResult in the report analysis presenter.
         */
        void onGradeResult(GradeResult gradeResult, String text);

        String getTaskName();

        String getTaskId();

        List getReviewList();

        List getExerciseList();

        List getAnswerList();

        List getSentenceList();

        String getUsPhonetic();
    }

    /**
     * View for the student task review, covering playback, recording, speaking and submit controls
     * plus progress and retry states.
     */
    interface View extends FZIBaseView<FZReviewStudentTaskContract.Presenter> {
        Context getContext();

        void dismissDialog();

        void hideProgress();

        /**
         * Each setter in this group switches one control on or off.
         */
        void setNextEnabled(boolean enabled);

        void setPlayEnabled(boolean enabled);

        void setRecordEnabled(boolean enabled);

        void setSpeakEnabled(boolean enabled);

        void setSubmitEnabled(boolean enabled);

        void showEmptyState();

        /**
         * Shows a single FZErrorWord.
         */
        void showErrorWord(FZErrorWord errorWord);

        void showProgress();

        void showPhonetics(Map<String, FZExplain.Phonetic> phonetics);

        /**
         * Offers a retry state alongside the empty state.
         */
        void showRetry();

        void showSubmitSuccess();

        void showTaskDetail(FZStudentTaskDetail taskDetail);

        void showTranslation(TranslateInfo translateInfo);

        void showLoading();

        void hideLoading();

        void onGradeFinish();
    }
}
