/*
 * Presenter operations for the teacher home screen behind FZSchoolTeacherConstract$IView. They
 * cover adverts, classes, teacher status, tasks and tab selection.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZSchoolTeacherConstract$IPresenter extends FZIBasePresenter {
    void initStartIndex();
    void loadAdvert();
    void loadClasses();
    void loadTeacherStatus();
    void refreshTasks();
    void selectTab( int i );
    List<FZTask>getTasks();
}
