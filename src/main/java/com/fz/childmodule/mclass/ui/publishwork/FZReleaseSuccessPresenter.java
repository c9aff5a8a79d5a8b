/*
 * Binds itself to the given view through setPresenter as soon as it is constructed, and creates
 * its own ClassModel; it keeps no other state and adds no behaviour.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;

public class FZReleaseSuccessPresenter extends FZBasePresenter implements FZReleaseSuccessContract.IPresenter{

    public FZReleaseSuccessContract.IView view;
    public ClassModel classModel;

    public FZReleaseSuccessPresenter(FZReleaseSuccessContract.IView view) {
        this.view = view;

        this.classModel = new ClassModel();
        view.setPresenter(this);

    }

}
