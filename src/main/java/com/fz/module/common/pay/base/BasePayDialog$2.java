/*
 * Dismiss listener for the coupon dialog: it tells the owner's presenter the dialog closed, then
 * re-renders the owner's current pay detail.
 */
package com.fz.module.common.pay.base;

import android.content.DialogInterface;

public class BasePayDialog$2 implements DialogInterface.OnDismissListener {

    public final BasePayDialog owner;

    public BasePayDialog$2(BasePayDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The presenter is told first, so any change it makes to the shared pay detail shows in
        // the redraw.
        owner.presenter.onDialogDismissed();
        owner.showPayDetail(owner.payDetail);
    }
}
