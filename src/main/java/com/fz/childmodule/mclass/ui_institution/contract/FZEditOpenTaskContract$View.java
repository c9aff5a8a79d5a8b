/*
 * View calls the paired presenter can drive: a Context, enabling submit, showing an error or a
 * loading state, and finish, which is redeclared from a supertype.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.lib.childbase.FZIBaseView;

public interface FZEditOpenTaskContract$View extends FZIBaseView<FZEditOpenTaskContract$Presenter> {
    Context getContext();

    void setSubmitEnabled(boolean enabled);

    void showError(String message);

    void showLoading();

    @Override
    void finish();
}
