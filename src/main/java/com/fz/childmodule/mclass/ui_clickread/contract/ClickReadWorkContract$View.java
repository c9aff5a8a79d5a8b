/*
 * Declares the three display states a click-read task view switches between: content, error, and
 * an intro passed as a String.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface ClickReadWorkContract$View extends FZIBaseView<ClickReadWorkContract$Presenter> {
    void showContent();

    void showError();

    void showIntro(String intro);
}
