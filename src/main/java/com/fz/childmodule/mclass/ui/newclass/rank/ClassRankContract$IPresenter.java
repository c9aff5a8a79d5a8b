/*
 * Presenter contract for the class ranking screen. It exposes the class list, the currently
 * selected class, and selection by list index.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface ClassRankContract$IPresenter extends FZIBasePresenter {

    List<FZClassBean> getClassList();

    FZClassBean getSelectedClass();

    void selectClass(int i);
}
