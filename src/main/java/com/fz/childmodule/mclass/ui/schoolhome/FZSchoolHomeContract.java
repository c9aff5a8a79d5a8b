package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZSchoolHomeContract {

    interface View extends FZIBaseView<Presenter>{

        void showContent();

        void showEmpty();

        void showContent(int currentPosition);
    }

    interface Presenter extends FZIBasePresenter{
        void loadData();

        void loadData(int currentPosition);
    }
}
