/*
 * Presenter calls for a list of picked FZICourseVideo items: a count and a title, per-item and
 * select-all checks, and remove and removeAll. It extends IBasePresenter rather than
 * FZIBasePresenter.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

public interface FZPickedCoursesContract$IPresenter extends IBasePresenter {
    int getCount();

    List<FZICourseVideo> getListData();

    String getTitle();

    void remove();

    void removeAll();

    void setChecked(int i, boolean checked);

    void setSelectAll(boolean selectAll);
}
