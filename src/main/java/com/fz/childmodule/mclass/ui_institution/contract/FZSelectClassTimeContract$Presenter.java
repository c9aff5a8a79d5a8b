/*
 * Presenter for choosing class times: it fetches them and exposes the class name, the list of
 * class-time entries and a forward class time, and it removes or selects entries by an int index.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.ClassTimeMeta;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZSelectClassTimeContract$Presenter extends FZIBasePresenter {
    void fetchClassTimes();

    String getClassName();

    List<ClassTimeMeta> getClassTimes();

    ForwardClassTime getForwardClassTime();

    void removeClassTime(int index);

    void selectClass(int index);
}
