/*
 * Presenter contract for the release-success screen; it adds no methods.
 */
package com.fz.childmodule.mclass.ui.publishwork.contract;

import com.fz.lib.childbase.FZIBasePresenter;

public interface FZReleaseSuccessContract$IPresenter extends FZIBasePresenter {
}
