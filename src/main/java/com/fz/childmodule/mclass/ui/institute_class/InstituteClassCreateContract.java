/*
 * Declares the contract for creating a class under an institute. The presenter holds the institute
 * choices and the chosen institute, loads data and creates a class by name. The view is told of
 * the created class through onCreateSuccess.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface InstituteClassCreateContract {

    interface View extends FZIBaseView<Presenter>{

        void onCreateSuccess(FZClassBean clazz);
    }

    interface Presenter extends FZIBasePresenter {
        void createClass(String className);


        List<FZInstituteInfo> getInstitutes();

        void loadData();

        void setInstitute(FZInstituteInfo institute);
    }
}
