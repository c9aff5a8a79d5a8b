package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface InstituteClassListContract {

    interface View extends FZIBaseView<Presenter> {
        void showEmptyView();

        void showLoadError(String msg);

        void showMessage(String msg);
    }

    interface Presenter extends FZIBasePresenter {
        void loadClasses();

        List<FZClassBean> getClasses();
    }
}
