package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.lib_grade.GradeResult;
import java.util.List;
import java.util.Map;

/**
 * Contract of FZReportAnalysisContract: the pieces FZReportAnalysisContract.Presenter, FZReportAnalysisContract.View gathered as its nested types.
 */
public interface FZReportAnalysisContract {

    /**
     * Presenter for analysing a study report; the analysis type and report id are set through their
     * setters.
     */
    interface Presenter extends FZIBasePresenter {
        int getCorrectCount();

        List getDetailList();

        String getReportUrl();

        InsStudyReport getStudyReport();

        String getStudentName();

        String getTaskName();

        int getTaskType();

        int getTotalCount();

        boolean hasData();

        void loadData();

        /**
         * Receives a grade result together with the text it belongs to.
         */
        void onGradeResult(GradeResult gradeResult, String text);

        void refreshView();

        void setAnalysisType(ReportAnalysisType reportAnalysisType);

        void setReportId(String reportId);

        void submitReport();

        boolean isFinished();
    }

    /**
     * View for report analysis; phonetics arrive as a map from string keys to phonetic entries.
     */
    interface View extends FZIBaseView<FZReportAnalysisContract.Presenter> {
        Context getContext();

        /**
         * Lets the presenter switch speaking on or off.
         */
        void setSpeakEnabled(boolean enabled);

        void showData();

        void showPhonetics(Map<String, FZExplain.Phonetic> phonetics);

        void showText(String text);

        void showTranslation(TranslateInfo translateInfo);
    }
}
