/*
 * Connects a BindPhoneFragment to its inflated layout. The constructor finds each view, stores it
 * in the fragment's field, and routes clicks on the get-code, no-code and bind views to the
 * fragment's onViewClicked. unbind undoes this by clearing those fields and the three click
 * listeners, and may run only once per binding.
 */
package com.fz.childmodule.login.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class BindPhoneFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    public BindPhoneFragment target;
    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    public View viewGetCode;
    public View viewNoCode;
    public View viewBind;

    @UiThread
    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;
        // A missing id, or a view of another type, fails here with an exception whose message uses
        // the quoted field description.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // Looked up untyped first and then cast, because the same view also receives a click
        // listener below.
        View getCode = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(getCode, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        this.viewGetCode = getCode;
        // ButterKnife's debouncing listener swallows rapid repeat clicks, then forwards to the
        // fragment, which tells the three views apart by id.
        getCode.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // Each listener has its own patch point; a supporting patch replaces the
                // forwarding.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7774, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        View noCode = Utils.findRequiredView(source, R.id.tv_no_code, "field 'mTvNoCode' and method 'onViewClicked'");
        target.mTvNoCode = Utils.castView(noCode, R.id.tv_no_code, "field 'mTvNoCode'", TextView.class);
        this.viewNoCode = noCode;
        noCode.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7775, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        View bind = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
        target.mBtnBind = Utils.castView(bind, R.id.btn_bind, "field 'mBtnBind'", Button.class);
        this.viewBind = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7776, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        // The voice-code layout only needs a field, since it has no click handler.
        target.mLayoutVoiceCode = Utils.findRequiredViewAsType(source, R.id.layoutVoiceCode, "field 'mLayoutVoiceCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BindPhoneFragment target = this.target;
        if (target == null) {
            // Calling unbind twice fails here instead of touching released views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding counts as released from here on.
        this.target = null;
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mTvNoCode = null;
        target.mBtnBind = null;
        target.mLayoutVoiceCode = null;
        // Listeners are detached because each one captures the fragment and would otherwise keep
        // calling it.
        this.viewGetCode.setOnClickListener(null);
        this.viewGetCode = null;
        this.viewNoCode.setOnClickListener(null);
        this.viewNoCode = null;
        this.viewBind.setOnClickListener(null);
        this.viewBind = null;
    }
}
