/*
 * Defines the contract for an institute ranking screen whose presenter loads classes, selects one
 * by position and returns the selected class; the view adds nothing beyond the base view type.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface InstituteRankContract {

    interface IView extends FZIBaseView<IPresenter> {

    }

    interface IPresenter extends FZIBasePresenter {




        void selectItem(int position);

        List<FZClassBean> getClassList();

        void loadClasses();

        FZClassBean getSelectedClass();
    }
}
