/*
 * Presenter side of the publish-exercise contract. It tracks the selected classes among all
 * classes and releases a task from a total, an exercise id and a word flag.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface FZPublishExerciseTaskContract$Presenter extends IBasePresenter {
    int getSelectedIndex();
    void selectClass(int clazzId, boolean isChecked);
    List<FZClassBean> getAllClasses();
    List<FZClassBean> getSelectedClasses();
    void releaseTask(String total, String exerciseId, boolean isWord);
}
