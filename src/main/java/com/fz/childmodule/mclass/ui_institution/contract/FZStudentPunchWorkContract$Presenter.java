/*
 * Presenter for a student's punch work. It exposes the work's id, title and url, the student id,
 * the punch data, and raw item and sentence lists, reports submitted and finished states, and
 * handles audio, refresh, retry, sharing and the analysis type.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZStudentPunchWorkContract$Presenter extends FZIBasePresenter {
    void playAudio();

    void refreshData();

    void reportShare();

    void retryLoad();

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
