/*
 * Connects the fragment to its inflated layout. The constructor finds each required view, stores
 * it in the matching fragment field and attaches debounced listeners that send get-code, voice and
 * submit taps to target.onClick. unbind reverses this by clearing the target, the fields and the
 * listeners, and it can run only once.
 */
package com.fz.childmodule.mine.setting.view;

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

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.view.ClearEditText;

public class FZChangeBindPhoneFragment_ViewBinding implements  Unbinder {
    public FZChangeBindPhoneFragment target;

    public View submitView;
    public View getCodeView;
    public View vocieVerifyBtnView;

    @UiThread
    public FZChangeBindPhoneFragment_ViewBinding(final FZChangeBindPhoneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the description string names the field in that error.
        target.phoneOld = Utils.findRequiredViewAsType(source, R.id.phone_old, "field 'phoneOld'", EditText.class);
        target.phoneNew = Utils.findRequiredViewAsType(source, R.id.phone_new, "field 'phoneNew'", ClearEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
        // The raw view is kept in getCodeView so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
        getCodeView = view;
        // The listener captures the fragment, so it stays reachable until unbind clears it; the
        // debouncing base filters rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vocie_verify_btn, "field 'vocieVerifyBtn' and method 'onClick'");
        target.vocieVerifyBtn = Utils.castView(view, R.id.vocie_verify_btn, "field 'vocieVerifyBtn'", TextView.class);
        vocieVerifyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up only to require that the view exists as a LinearLayout; the result is
        // discarded.
        Utils.findRequiredViewAsType(source, R.id.voice_verify_code_ll, "field 'voiceVerifyCodeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        FZChangeBindPhoneFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.phoneNew = null;
            target.code = null;
            target.getCode = null;
            target.vocieVerifyBtn = null;
            target.submit = null;

            // Detaching the listeners drops their captured fragment reference, and nulling the
            // stored views releases them.
            getCodeView.setOnClickListener(null);
            getCodeView = null;
            vocieVerifyBtnView.setOnClickListener(null);
            vocieVerifyBtnView = null;
            submitView.setOnClickListener(null);
            submitView = null;
        }
    }
}
