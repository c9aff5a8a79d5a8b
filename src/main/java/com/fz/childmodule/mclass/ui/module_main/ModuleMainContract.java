/*
 * Defines how the module's main screen and its presenter split the work. The presenter resolves
 * the user's institution identity and institute list, then calls one of four view methods:
 * default, teacher, student or class zone.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface ModuleMainContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showDefault();

        void showTeacher();

        void showStudent();

        void showClassMain();

        /**
         * The presenter uses this context to reach the preference store that holds the user's
         * institution identity.
         */
        Context getContext();
    }

    interface IPresenter extends FZIBasePresenter {

        void loadData();

        void selectTab(int pos);

        List<FZInstituteInfo> getInstituteList();

        FZInstituteInfo getCurrentInstitute();


        void checkInsIdentity();

        boolean isInstitutionMember();

        boolean isGroupMember();

        boolean isLoadFailed();
    }
}
