/*
 * Binds FZIBaseView to the page item presenter and adds no methods of its own.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZClickReadPageItemContract$IView extends FZIBaseView<FZClickReadPageItemContract$IPresenter>{
}
