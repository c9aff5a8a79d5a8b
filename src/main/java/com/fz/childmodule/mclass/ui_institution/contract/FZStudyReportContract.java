package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZStudyReportContract: the pieces FZStudyReportContract.Presenter, FZStudyReportContract.View gathered as its nested types.
 */
public interface FZStudyReportContract {

    /**
     * Presenter for a study report; strong and weak points are knowledge points of InsStudyReport.
     */
    interface Presenter extends FZIBasePresenter {
        InsStudyReport getStudyReport();

        List<InsStudyReport.KnowledgePoints> getStrongPoints();

        String getReportTitle();

        int getScore();

        String getTaskId();

        List<InsStudyReport.KnowledgePoints> getWeakPoints();

        void loadData();

        String getReviewId();

        void reportShare();

        /**
         * Tells whether the report can be shown yet.
         */
        boolean isReportReady();
    }

    /**
     * View for the study report.
     */
    interface View extends FZIBaseView<FZStudyReportContract.Presenter> {
        void showData();


        void showErrorText(String message);
    }
}
