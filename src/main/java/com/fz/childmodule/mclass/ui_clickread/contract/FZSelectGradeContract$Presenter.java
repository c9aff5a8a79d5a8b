/*
 * Declares a presenter on IBasePresenter with loadGrades and a getter that returns the grades as a
 * list of FZMaterialItem.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialItem;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface FZSelectGradeContract$Presenter extends IBasePresenter {

    List<FZMaterialItem> getGradeList();

    void loadGrades();
}
