/*
 * Defines the contract for an institute class list: the presenter loads classes and exposes them,
 * and the view either shows the list or reports an empty or error state by toast.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface InstituteClassListContract {

    interface View extends FZIBaseView<Presenter> {



        void showEmptyToast(String msg);

        void showErrorToast(String msg);

        void showListContent();
    }

    interface Presenter extends FZIBasePresenter {


        void loadClassList();

        List<FZClassBean> getClassList();
    }
}
