/*
 * Operations the identity view calls: read the held identity, request a change, and ask for the
 * teacher authorization status.
 */
package com.fz.childmodule.mclass.ui.alertIdentity;

import com.fz.lib.childbase.FZIBasePresenter;

public interface AlertIdentityContract$Presenter extends FZIBasePresenter {
    int getIdentity();
    void changeIdentity(int identity);
    void checkTeacherAuth();
}
