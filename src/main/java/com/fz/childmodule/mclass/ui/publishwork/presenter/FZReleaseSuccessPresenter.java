/*
 * Presenter for the release-success screen whose constructor only binds itself to the given view
 * through setPresenter; it adds no behavior of its own.
 */
package com.fz.childmodule.mclass.ui.publishwork.presenter;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.publishwork.contract.FZReleaseSuccessContract;
import com.fz.lib.childbase.FZBasePresenter;

public class FZReleaseSuccessPresenter extends FZBasePresenter implements FZReleaseSuccessContract.IPresenter {

    public FZReleaseSuccessPresenter(FZReleaseSuccessContract.IView view) {
        new ClassModel();
        view.setPresenter(this);
    }

}
