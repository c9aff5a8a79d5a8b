/*
 * Presenter for a study report: it loads the report and exposes its title, score, task and review
 * ids, and knowledge points split into strong and weak lists, and it signals readiness through
 * isReportReady.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZStudyReportContract$Presenter extends FZIBasePresenter {
    InsStudyReport getStudyReport();

    List<InsStudyReport.KnowledgePoints> getStrongPoints();

    String getReportTitle();

    int getScore();

    String getTaskId();

    List<InsStudyReport.KnowledgePoints> getWeakPoints();

    void loadData();

    String getReviewId();

    void reportShare();

    boolean isReportReady();
}
