/*
 * View side of the class list: it switches the list between shown, error and empty states and
 * receives the teacher's authorization status.
 */
package com.fz.childmodule.mclass.ui.newclass;

import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZIBaseView;

public interface ClassManagerListContract$View extends FZIBaseView<ClassManagerListContract$Presenter> {
    void showList();
    void showError(String msg);
    void showEmpty(String msg);
    void setAuthStatus(FZTeacherAuthStatus authStatus);
}
