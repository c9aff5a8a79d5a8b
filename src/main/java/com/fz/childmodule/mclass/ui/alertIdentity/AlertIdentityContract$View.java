/*
 * Callbacks the presenter uses to report a saved identity change and the fetched teacher
 * authorization status.
 */
package com.fz.childmodule.mclass.ui.alertIdentity;

import com.fz.lib.childbase.FZIBaseView;

public interface AlertIdentityContract$View extends FZIBaseView<AlertIdentityContract$Presenter> {
    void showSaveSuccess();

    void onTeacherStatus(int status);
}
