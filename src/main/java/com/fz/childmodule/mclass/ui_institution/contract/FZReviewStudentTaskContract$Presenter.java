/*
 * Presenter for reviewing a student's task. It exposes review, student and task identifiers,
 * titles, the task detail and a study report, and steps through review items forwards and
 * backwards. It reports checked, reviewed and submitted states, and handles audio, sharing,
 * refresh, retry and grading results paired with text.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.lib_grade.GradeResult;

import java.util.List;

public interface FZReviewStudentTaskContract$Presenter extends FZIBasePresenter {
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

    void nextReviewItem();

    void playAudio();

    void previousReviewItem();

    void reportShare();

    void setAnalysisType(ReportAnalysisType reportAnalysisType);

    void setReportId(String reportId);

    void submitReview();

    void refreshReview();

    void refreshData();

    void retryLoad();

    InsStudyReport getStudyReport();

    void onGradeResult(GradeResult gradeResult, String text);

    String getTaskName();

    String getTaskId();

    /**
     * Like the three list getters after it, returns a raw List, so the element types are fixed
     * only by the implementation and callers must cast.
     */
    List getReviewList();

    List getExerciseList();

    List getAnswerList();

    List getSentenceList();
}
