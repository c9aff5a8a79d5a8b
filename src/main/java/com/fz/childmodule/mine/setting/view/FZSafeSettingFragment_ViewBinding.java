/*
 * Binds the fragment's views from an inflated layout. It looks up two clickable rows and a text
 * view by id, stores the logoff row and the text view on the fragment, and routes clicks on both
 * rows to the fragment's onClikc. The row views stay on this binder so that unbind can detach
 * their listeners later. A second unbind call throws, because target is already null by then.
 */
package com.fz.childmodule.mine.setting.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSafeSettingFragment_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy; each method checks the proxy first and returns without
     * running its own body when the result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSafeSettingFragment target;
    public View logoffAccountView;
    public View realNameAuthView;

    @UiThread
    public FZSafeSettingFragment_ViewBinding(final FZSafeSettingFragment target, View view) {
        this.target = target;
        // findRequiredView throws, naming the field and method in its message, when the id is
        // absent from the layout, so construction fails instead of leaving a null field.
        View logoffAccount = Utils.findRequiredView(view, R.id.rl_logoff_account, "field 'mRlLogoffAccount' and method 'onClikc'");
        target.mRlLogoffAccount = Utils.castView(logoffAccount, R.id.rl_logoff_account, "field 'mRlLogoffAccount'", RelativeLayout.class);
        this.logoffAccountView = logoffAccount;
        // The debouncing listener drops rapid repeated taps, so the fragment's handler runs only
        // once per burst.
        logoffAccount.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20302, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClikc(v);
            }
        });
        View realNameAuth = Utils.findRequiredView(view, R.id.rl_real_name_auth, "field 'mRlRealNameNumber' and method 'onClikc'");
        // The cast result is only checked, not stored on the fragment
        RelativeLayout layout = Utils.castView(realNameAuth, R.id.rl_real_name_auth, "field 'mRlRealNameNumber'", RelativeLayout.class);
        this.realNameAuthView = realNameAuth;
        realNameAuth.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20303, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClikc(v);
            }
        });
        target.mTvRealNameNumber = Utils.findRequiredViewAsType(view, R.id.tv_real_name_number, "field 'mTvRealNameNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSafeSettingFragment target = this.target;
        // Because target is cleared on the first call, any later call reaches this check and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvRealNameNumber = null;
        // Listeners are removed before the references are dropped, so clicks after unbind no
        // longer reach the fragment.
        this.logoffAccountView.setOnClickListener(null);
        this.logoffAccountView = null;
        this.realNameAuthView.setOnClickListener(null);
        this.realNameAuthView = null;
    }
}
