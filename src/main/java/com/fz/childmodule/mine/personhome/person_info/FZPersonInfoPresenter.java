/*
 * Passes a person-space record straight through to the view. The constructor registers itself with
 * the view via setPresenter and stores neither the model nor the id.
 */
package com.fz.childmodule.mine.personhome.person_info;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZBasePresenter;

public class FZPersonInfoPresenter extends FZBasePresenter implements FZPersonInfoContract.IPresenter {

    public FZPersonInfoContract.IView view;

    public FZPersonInfoPresenter(FZPersonInfoContract.IView view, MineModel model, String id) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Nothing is loaded on subscribe, so the view changes only when setPersonSpace is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void setPersonSpace(FZPersonSpace fzPersonSpace) {
        view.showPersonSpace(fzPersonSpace);
    }
}
