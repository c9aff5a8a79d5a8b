/*
 * Defines a presenter that exposes selectable text entries and class beans, selects by position
 * and loads classes; IView is a plain interface with list setup and adapter refresh callbacks,
 * separate from the base view type.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.SelectedText;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface InstituteAllWorkContract {

    interface IView{


        void setupList();

        void refreshAdapter();
    }

    interface Presenter extends FZIBasePresenter {





        List<SelectedText> getSelectedTexts();

        List<FZClassBean> getClassBeans();

        void selectPosition(int position);

        void loadClasses();
    }
}
