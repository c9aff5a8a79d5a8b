/*
 * List-data presenter over FZDubbingCourseBean, with calls to select or check a course by int,
 * count the selection, and submit it.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZFunDubListContract$Presenter extends FZListDataContract$Presenter<FZDubbingCourseBean> {
    int getSelectedCount();

    void selectCourse(int i);

    void setChecked(int i, boolean checked);

    void submitSelection();
}
