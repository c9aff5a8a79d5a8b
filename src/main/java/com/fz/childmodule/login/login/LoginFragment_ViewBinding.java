/*
 * Binds LoginFragment's views the way ButterKnife does. The constructor looks up views in the
 * root, fills the phone, password and login-button fields, and attaches debounced click listeners.
 * These listeners, on the find-password text and the login button, forward to fragment.onClick.
 * Four more views are looked up only so that a missing or wrongly typed view throws at bind time.
 * unbind reverses the field and listener setup and may run only once.
 */
package com.fz.childmodule.login.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.login.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, where it also acts as the already-cleared flag.
     */
    public LoginFragment fragment;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    public View findPwdView;
    public View loginButtonView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", ClearEditText.class);
        fragment.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_find_pwd, "field 'mTvFindPwd' and method 'onClick'");
        // The cast only checks that the view is a TextView; the result is not stored on the
        // fragment.
        Utils.castView(view, R.id.tv_find_pwd, "field 'mTvFindPwd'", TextView.class);
        findPwdView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself through a
        // posted message, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7925, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        fragment.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7926, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(view);
            }
        });
        // Presence and type checks only; the found views are discarded.
        Utils.findRequiredViewAsType(source, R.id.tv_last_login_type_title, "field 'mTvLastLoginTypeTitle'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_last_login_type, "field 'mTvLastLoginType'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.last_login_type_layout, "field 'mLastLoginTypeLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LoginFragment fragment = this.fragment;
        // A second unbind call throws instead of silently passing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.mPhoneNum = null;
        fragment.mPassword = null;
        fragment.mBtnLogin = null;

        findPwdView.setOnClickListener(null);
        findPwdView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
