/*
 * Presenter side of the join flow: submits a class code and a nickname.
 */
package com.fz.childmodule.mclass.ui.classJoin;

import com.fz.lib.childbase.FZIBasePresenter;

public interface ClassJoinContract$Presenter extends FZIBasePresenter {

    void joinClass(String classCode, String nickName);
}
