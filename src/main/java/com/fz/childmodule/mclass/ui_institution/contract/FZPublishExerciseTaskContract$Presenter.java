/*
 * Presenter calls for publishing to classes: the full and selected FZClassBean lists, a selected
 * count, checking a class by int, and publish with two Strings and a flag. It extends
 * IBasePresenter rather than FZIBasePresenter.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface FZPublishExerciseTaskContract$Presenter extends IBasePresenter {
    List<FZClassBean> getClassList();

    int getSelectedCount();

    List<FZClassBean> getSelectedClasses();

    void publish(String first, String second, boolean flag);

    void setClassChecked(int i, boolean checked);
}
