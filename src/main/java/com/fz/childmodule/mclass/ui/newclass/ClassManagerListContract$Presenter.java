/*
 * Presenter side of the class list: it reloads classes, exposes the list that backs the adapter,
 * and checks the teacher's authorization status.
 */
package com.fz.childmodule.mclass.ui.newclass;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface ClassManagerListContract$Presenter extends FZIBasePresenter {
    void reload();

    List<FZClassBean> getClasses();

    void checkAuthStatus();
}
