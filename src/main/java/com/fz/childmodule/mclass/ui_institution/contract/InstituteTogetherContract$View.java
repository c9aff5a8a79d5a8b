/*
 * Lets the institute-together presenter show a tip message on its screen.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface InstituteTogetherContract$View extends FZIBaseView<InstituteTogetherContract$Presenter> {
    void showTip(String message);
}
