/*
 * View side of the chat package purchase screen, which the presenter drives to refresh packages,
 * show the balance, enable paying and report payment success or errors.
 */
package com.fz.childmodule.justalk.ui.contract;

import android.app.Activity;

import com.fz.lib.childbase.FZIBaseView;

public interface IChatPayContract$IView extends FZIBaseView<IChatPayContract$IPresenter> {
    void setPayButtonEnabled(boolean enabled);

    void showPayDialog();

    Activity getCurActivity();

    void showPayError(String errorMsg);

    void onPaySuccess();

    void refreshPackageList();

    void payByBalance();

    void showError(String errMsg);

    void setBalanceText(String s);
}
