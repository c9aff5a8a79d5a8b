/*
 * Defines joining a class by code and teacher id, with the view told of either failure or success,
 * and on success given the joined class.
 */
package com.fz.childmodule.mclass.ui.class_join;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface ClassJoinContract {
    interface View extends FZIBaseView<Presenter> {

        void onJoinFailed();

        void onJoinSucceeded(FZClassBean classBean);
    }

    interface Presenter extends FZIBasePresenter {
        void joinClass(String code, String teacherId);
    }
}
