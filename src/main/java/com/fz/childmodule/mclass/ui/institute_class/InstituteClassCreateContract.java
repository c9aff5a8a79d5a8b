package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface InstituteClassCreateContract {

    interface View extends FZIBaseView<Presenter>{
        void showCreatedClass(FZClassBean classBean);
    }

    interface Presenter extends FZIBasePresenter {
        void loadInstitutes();
        void selectInstitute(FZInstituteInfo instituteInfo);
        void createClass(String className);

        List<FZInstituteInfo> getInstituteList();
    }
}
