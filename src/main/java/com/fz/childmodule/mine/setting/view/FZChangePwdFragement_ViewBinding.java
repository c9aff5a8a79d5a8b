/*
 * Wires the change-password fragment to its inflated layout. The constructor looks up each
 * required view, casts it, stores it on the fragment and gives the five clickable views a
 * debouncing listener that forwards to the fragment's onClick. unbind reverses that work by
 * clearing the fragment fields and detaching every listener, and it can run only once per binding.
 */
package com.fz.childmodule.mine.setting.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChangePwdFragement_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null; that null is how a second unbind is detected.
     */
    public FZChangePwdFragement target;

    /**
     * The clicked views are kept here only so unbind can detach their listeners.
     */
    public View viewOldPassword;
    public View viewNewPassword;
    public View viewNewPasswordAgain;
    public View viewOk;
    public View viewFindPwd;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public FZChangePwdFragement_ViewBinding(final FZChangePwdFragement target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, and the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.old_password, "field 'oldPassword' and method 'onClick'");
        target.oldPassword = Utils.castView(view, R.id.old_password, "field 'oldPassword'", ClearEditText.class);
        viewOldPassword = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // The click is forwarded to the fragment unless PatchProxy reports the call as
                // supported.
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 20278, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.new_password, "field 'newPassword' and method 'onClick'");
        target.newPassword = Utils.castView(view, R.id.new_password, "field 'newPassword'", ClearEditText.class);
        viewNewPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 20279, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.new_password_again, "field 'newPasswordAgain' and method 'onClick'");
        target.newPasswordAgain = Utils.castView(view, R.id.new_password_again, "field 'newPasswordAgain'", ClearEditText.class);
        viewNewPasswordAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 20280, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        // The layout must contain ll_user, or this lookup throws, even though nothing is assigned
        // from it.
        Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 20281, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFindPwd, "field 'tvFindPwd' and method 'onClick'");
        // The cast only checks that tvFindPwd is a TextView, because the fragment has no field for
        // it and only its click listener matters.
        Utils.castView(view, R.id.tvFindPwd, "field 'tvFindPwd'", TextView.class);
        viewFindPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 20282, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZChangePwdFragement target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.oldPassword = null;
            target.newPassword = null;
            target.newPasswordAgain = null;
            target.ok = null;

            // The listeners are detached because each one captures the fragment, and removing them
            // stops the views from holding it.
            viewOldPassword.setOnClickListener(null);
            viewOldPassword = null;
            viewNewPassword.setOnClickListener(null);
            viewNewPassword = null;
            viewNewPasswordAgain.setOnClickListener(null);
            viewNewPasswordAgain = null;
            viewOk.setOnClickListener(null);
            viewOk = null;
            viewFindPwd.setOnClickListener(null);
            viewFindPwd = null;
        }
    }
}
