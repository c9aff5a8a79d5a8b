package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.SelectedText;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface InstituteAllWorkContract {

    interface IView{
        void showWorkList();

        void showEmptyState();
    }

    interface Presenter extends FZIBasePresenter {
        void loadWorks();

        void selectWorkType(int pos);

        List<FZClassBean> getWorks();

        List<SelectedText> getFilterTexts();

    }
}
