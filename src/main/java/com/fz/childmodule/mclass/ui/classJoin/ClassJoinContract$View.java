/*
 * Callbacks the presenter uses to report whether a join request succeeded or failed.
 */
package com.fz.childmodule.mclass.ui.classJoin;

import com.fz.lib.childbase.FZIBaseView;

public interface ClassJoinContract$View extends FZIBaseView<ClassJoinContract$Presenter> {
    void showJoinFailure();

    void showJoinSuccess();
}
