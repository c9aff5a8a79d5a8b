/*
 * Contract for the school home screen: the presenter refreshes the teacher's authentication status
 * and switches identity, and the view reacts to status changes, updates its switch text and
 * refreshes content.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZSchoolHomeContract {

    interface View extends FZIBaseView<Presenter>{




        void onDvStatusChanged(int dvStatus);

        void updateSwitchText();

        void refreshContent();
    }

    interface Presenter extends FZIBasePresenter{


        void refreshTeacherAuthStatus();

        void switchIdentity(int identity);
    }
}
