/*
 * Defines the page of a joined class: the presenter loads class info, gives it through
 * getClassMain and can leave the class, and the view shows a ClassMainBean.
 */
package com.fz.childmodule.mclass.ui.class_joined;

import com.fz.childmodule.mclass.data.bean.ClassMainBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface ClassJoinedContract {
    interface View extends FZIBaseView<Presenter> {
        void showClassMain(ClassMainBean classMain);
    }

    interface Presenter extends FZIBasePresenter {
        void loadClassInfo();

        ClassMainBean getClassMain();

        void exitClass();
    }
}
