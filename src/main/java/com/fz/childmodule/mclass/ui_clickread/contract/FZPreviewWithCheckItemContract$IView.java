/*
 * Binds the base view to FZPreviewWithCheckItemContract$IPresenter with no further methods.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZPreviewWithCheckItemContract$IView extends FZIBaseView<FZPreviewWithCheckItemContract$IPresenter>{
}
