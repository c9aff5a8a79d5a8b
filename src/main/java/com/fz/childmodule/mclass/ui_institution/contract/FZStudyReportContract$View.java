/*
 * Lets the study-report presenter show its data or a tip message.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZStudyReportContract$View extends FZIBaseView<FZStudyReportContract$Presenter> {
    void showData();

    void showTip(String message);
}
