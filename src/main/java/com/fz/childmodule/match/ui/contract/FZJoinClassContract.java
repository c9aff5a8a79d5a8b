package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZClassBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the classes that join a contest.
 */
public interface FZJoinClassContract {

    interface IView extends FZIBaseView<IPresenter> {
        void showClassList(List<FZClassBean> classes);
    }

    interface IPresenter extends IBasePresenter {
        /** The classes shown; never null. */
        ArrayList<FZClassBean> getClassList();

        /** True when classes can be picked to join (multi-select mode). */
        boolean isJoinEnabled();
    }
}
