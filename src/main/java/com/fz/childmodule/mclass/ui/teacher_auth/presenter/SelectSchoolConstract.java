/*
 * Pairs a presenter that loads, refreshes and exposes a SchoolAndArea list with a view told about
 * data changes, with a reset flag, or about errors.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.childmodule.mclass.data.bean.SchoolAndArea;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface SelectSchoolConstract {
    interface View extends IBaseView<Presenter> {


        void showError();

        void onDataChanged(boolean isReset);
    }

    interface Presenter extends IBasePresenter {



        void loadData();

        void refresh();

        List<SchoolAndArea> getListData();
    }
}
