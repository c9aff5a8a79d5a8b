package com.fz.childmodule.mclass.ui.newclass;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of ClassManagerListContract: the pieces ClassManagerListContract.Presenter, ClassManagerListContract.View gathered as its nested types.
 */
public interface ClassManagerListContract {

    interface Presenter extends FZIBasePresenter {
        /**
         * Called on first view creation, pull to refresh, retry and refresh events.
         */
        void reload();

        /**
         * The returned list backs the adapter directly, so the presenter must keep returning the same
         * instance that it updates.
         */
        List<FZClassBean> getClasses();

        void checkAuthStatus();
    }

    interface View extends FZIBaseView<ClassManagerListContract.Presenter> {
        /**
         * The view reports its state through exactly one of list, error or empty after each load.
         */
        void showList();
        void showError(String msg);
        void showEmpty(String msg);
        void setAuthStatus(FZTeacherAuthStatus authStatus);
    }
}
