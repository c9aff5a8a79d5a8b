/*
 * Wires the fragment's views to its fields and its onClick, in the form the ButterKnife Unbinder
 * interface expects. The constructor looks up each required view in source and casts it into the
 * matching target field. It gives the three clickable views a debouncing listener that forwards to
 * target.onClick, and keeps those views so unbind can detach their listeners. unbind clears the
 * target fields and the listeners, and can run only once.
 */
package com.fz.childmodule.login.code_login;

import android.view.View;
import android.widget.Button;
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
import com.meituan.robust.PatchProxyResult;

public class CodeEnterFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; a null value is how unbind detects a second call.
     */
    public CodeEnterFragment target;
    public View tvCodeView;
    public View voiceCodeView;
    public View loginButtonView;

    @UiThread
    public CodeEnterFragment_ViewBinding(final CodeEnterFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the given description when the id is missing from source, so
        // every id looked up here must exist in the fragment's layout.
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
        View viewClick = Utils.findRequiredView(source, R.id.tvCode, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(viewClick, R.id.tvCode, "field 'mTvCode'", TextView.class);
        this.tvCodeView = viewClick;
        // DebouncingOnClickListener drops rapid repeated clicks before doClick runs. When
        // PatchProxy reports the call as supported, the click is not forwarded to the fragment.
        viewClick.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7800, new Class[]{View.class}, Void.TYPE);
                if(proxy.isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        viewClick = Utils.findRequiredView(source, R.id.getVoiceCode, "field 'mTvGetVoiceCode\' and method 'onClick'");
        target.mTvGetVoiceCode = Utils.castView(viewClick, R.id.getVoiceCode, "field 'mTvGetVoiceCode'", TextView.class);
        voiceCodeView = viewClick;
        viewClick.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7801, new Class[]{View.class}, Void.TYPE);
                if(proxy.isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        viewClick = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(viewClick, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
        loginButtonView = viewClick;
        viewClick.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7802, new Class[]{View.class}, Void.TYPE);
                if(proxy.isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7799, new Class[0], Void.TYPE).isSupported) {
            CodeEnterFragment target = this.target;
            // A second unbind finds target already null and throws instead of clearing again.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.mEtCode = null;
                target.mTvCode = null;
                target.mTvGetVoiceCode = null;
                target.mBtnLogin = null;
                // Removing the listeners leaves the views no longer holding the anonymous
                // listeners that reference the fragment.
                this.tvCodeView.setOnClickListener(null);
                this.tvCodeView = null;
                this.voiceCodeView.setOnClickListener(null);
                this.voiceCodeView = null;
                this.loginButtonView.setOnClickListener(null);
                this.loginButtonView = null;
            }
        }
    }
}
