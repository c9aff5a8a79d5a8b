package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.childmodule.mclass.data.bean.SchoolAndArea;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract for the school picker, which loads or searches schools into one shared list.
 */
public interface SelectSchoolConstract {
    interface View extends IBaseView<Presenter> {
        void setRefreshing(boolean refreshing);

        void showEmptyView();
    }

    interface Presenter extends IBasePresenter {
        void loadSchools();

        void searchSchools();

        /**
         * The single list that both loadSchools and searchSchools fill.
         */
        List<SchoolAndArea> getSchools();
    }
}
