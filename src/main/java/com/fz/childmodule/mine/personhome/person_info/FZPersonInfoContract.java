/*
 * Pairs the person info page's view and presenter in MVP: the presenter receives an FZPersonSpace
 * through setPersonSpace, and the view displays one.
 */
package com.fz.childmodule.mine.personhome.person_info;

import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * mvp 契约类
 */
public interface FZPersonInfoContract {
    interface IView extends FZIBaseView<IPresenter> {
        void showPersonSpace(FZPersonSpace fzPersonSpace);
    }

    interface IPresenter extends IBasePresenter {
        void setPersonSpace(FZPersonSpace fzUserId);
    }
}
