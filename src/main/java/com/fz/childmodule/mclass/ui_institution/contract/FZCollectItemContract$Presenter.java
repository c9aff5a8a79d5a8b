/*
 * Marker presenter type that FZCollectItemContract$View is typed with; it adds nothing to
 * FZIBasePresenter.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBasePresenter;

public interface FZCollectItemContract$Presenter extends FZIBasePresenter {
}
