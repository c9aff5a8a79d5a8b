/*
 * Pairs a view with a presenter for the do-work screen; neither interface adds methods to its base
 * type.
 */
package com.fz.childmodule.mclass.ui.c_read_dowork;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * 选点跟读 做作业
 */
public interface ClickReadDoWorkContract {

    interface View extends FZIBaseView<ClickReadDoWorkContract.Presenter> {

    }

    interface Presenter extends FZIBasePresenter {

    }

}
