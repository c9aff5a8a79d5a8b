/*
 * Keeps a reference to the view and a ClassModel and declares no operations beyond construction.
 * Construction registers this object as the view's presenter.
 */
package com.fz.childmodule.mclass.ui.c_read_dowork;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;

/**
 * 选点跟读 做作业
 */
public class ClickReadDoWorkPresenter extends FZBasePresenter implements ClickReadDoWorkContract.Presenter {
    private ClassModel model;
    private ClickReadDoWorkContract.View view;

    public ClickReadDoWorkPresenter(ClickReadDoWorkContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        this.model = new ClassModel();
    }


}
