/*
 * Pairs an empty presenter type with a view typed to that presenter; neither adds members to its
 * base.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZReleaseSuccessContract {
    interface IPresenter extends FZIBasePresenter {}

    interface IView extends FZIBaseView<IPresenter> {}
}
