/*
 * Connects the fragment's fields and click handler to the inflated layout. The constructor finds
 * the password EditText and the sign Button, stores them in the fragment, and routes sign's clicks
 * through a DebouncingOnClickListener to target.onClick. unbind reverses this by clearing those
 * fields and the listener. It can run only once; a second call throws IllegalStateException.
 */
package com.fz.childmodule.mine.login_pwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSetLoginPwdFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSetLoginPwdFragment target;
    public View sourceView;

    @UiThread
    public FZSetLoginPwdFragment_ViewBinding(FZSetLoginPwdFragment target, View source) {
        this.target = target;
        // Throws if the id is absent or the view has another type, naming the field in the
        // message.
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
        target.sign = Utils.castView(view, R.id.sign, "field 'sign'", Button.class);
        // The sign view is kept so unbind can remove its listener.
        sourceView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap on sign reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18554, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSetLoginPwdFragment target = this.target;
        // A null target means unbind already ran; the bindings are never cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.password = null;
        target.sign = null;
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
