/*
 * Calls the edit-task presenter makes on its screen: show an error, hide the wait dialog, finish,
 * get a Context, and turn saving on or off.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.content.Context;

import com.fz.lib.childbase.FZIBaseView;

public interface FZEditOpenTaskContract$View extends FZIBaseView<FZEditOpenTaskContract$Presenter> {

    void showError(String msg);

    void hideWaitDialog();

    @Override
    void finish();

    Context getContext();

    void setSaveEnabled(boolean enabled);
}
