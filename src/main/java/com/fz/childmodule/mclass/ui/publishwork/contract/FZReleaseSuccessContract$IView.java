/*
 * View contract for the release-success screen; it adds no methods.
 */
package com.fz.childmodule.mclass.ui.publishwork.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZReleaseSuccessContract$IView extends FZIBaseView<FZReleaseSuccessContract$IPresenter> {
}
