/*
 * Screen callbacks for punch work: progress, dialog and retry handling; enabling the next, play,
 * record and submit controls; empty, network-error and submit-success states; an int progress
 * update; and rendering FZStudentPunchData.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.lib.childbase.FZIBaseView;

public interface FZStudentPunchWorkContract$View extends FZIBaseView<FZStudentPunchWorkContract$Presenter> {
    void dismissDialog();

    void hideProgress();

    void setNextEnabled(boolean enabled);

    void setPlayEnabled(boolean enabled);

    void setRecordEnabled(boolean enabled);

    void setSubmitEnabled(boolean enabled);

    void showEmptyState();

    void showProgress();

    void showNetworkError();

    void updateProgress(int progress);

    void showPunchData(FZStudentPunchData punchData);

    void showRetry();

    void showSubmitSuccess();
}
