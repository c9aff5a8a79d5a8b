/*
 * Binds AccountManagerActivity's layout views into its public fields when built with the activity
 * and its root view, and clears them in unbind. Each lookup throws if the id is missing or the
 * view has the wrong type, and the field name given appears in that error. unbind works once, and
 * a second call throws IllegalStateException.
 */
package com.fz.childmodule.mine.accountmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AccountManagerActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountManagerActivity target;

    @UiThread
    public AccountManagerActivity_ViewBinding(AccountManagerActivity accountManagerActivity, View view) {
        this.target = accountManagerActivity;
        // The activity's @BindView fields are filled through these lookups by resource id, not by
        // the numeric ids in their annotations.
        accountManagerActivity.phone = (TextView) Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
        accountManagerActivity.accountPhone = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.account_phone, "field 'accountPhone'", LinearLayout.class);
        accountManagerActivity.passwordTip = (TextView) Utils.findRequiredViewAsType(view, R.id.password_tip, "field 'passwordTip'", TextView.class);
        accountManagerActivity.changePwd = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_change_pwd, "field 'changePwd'", TextView.class);
        accountManagerActivity.passwordLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.account_password, "field 'passwordLayout'", LinearLayout.class);
        // ll_account must exist in the layout because the lookup is required. The view found is
        // kept only in a local and never assigned to the activity.
        LinearLayout linearLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AccountManagerActivity accountManagerActivity = this.target;
        if (accountManagerActivity != null) {
            // target is cleared before the fields, so any later unbind finds null and throws.
            this.target = null;
            accountManagerActivity.phone = null;
            accountManagerActivity.accountPhone = null;
            accountManagerActivity.passwordTip = null;
            accountManagerActivity.changePwd = null;
            accountManagerActivity.passwordLayout = null;
            return;
        }
        // This is reached when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
