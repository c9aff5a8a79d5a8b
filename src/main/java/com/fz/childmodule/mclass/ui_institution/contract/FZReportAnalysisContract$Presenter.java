/*
 * Lets the report-analysis screen work with a study report's counts, names, url and detail rows.
 * It takes a report id and an analysis type, can load and refresh data, and accepts a grading
 * result paired with its graded text.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.lib_grade.GradeResult;

import java.util.List;

public interface FZReportAnalysisContract$Presenter extends FZIBasePresenter {
    int getCorrectCount();

    /**
     * Returns a raw List, so the element type is set only by the implementation and callers must
     * cast.
     */
    List getDetailList();

    String getReportUrl();

    InsStudyReport getStudyReport();

    String getStudentName();

    String getTaskName();

    int getTaskType();

    int getTotalCount();

    boolean hasData();

    void loadData();

    void onGradeResult(GradeResult gradeResult, String text);

    void refreshView();

    void setAnalysisType(ReportAnalysisType reportAnalysisType);

    void setReportId(String reportId);

    void submitReport();

    boolean isFinished();
}
