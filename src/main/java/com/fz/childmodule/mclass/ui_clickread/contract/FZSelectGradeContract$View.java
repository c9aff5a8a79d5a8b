/*
 * Declares the single view callback refreshGrades, typed on FZSelectGradeContract$Presenter.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZSelectGradeContract$View extends FZIBaseView<FZSelectGradeContract$Presenter> {
    void refreshGrades();
}
