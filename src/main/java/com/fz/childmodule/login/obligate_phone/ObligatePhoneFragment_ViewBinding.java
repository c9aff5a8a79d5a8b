/*
 * Connects ObligatePhoneFragment's four view fields to the views in its layout and sends clicks on
 * the code and confirm buttons to the fragment's onClick. The constructor does the lookups and
 * attaches the listeners. unbind undoes all of it once, leaving the fields and listeners null.
 */
package com.fz.childmodule.login.obligate_phone;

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

public class ObligatePhoneFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ObligatePhoneFragment target;
    /**
     * Kept so that unbind can detach the click listeners from the two clickable views.
     */
    public View tvCodeView;
    public View tieUpPhoneView;

    @UiThread
    public ObligatePhoneFragment_ViewBinding(ObligatePhoneFragment target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the field if the layout lacks the
        // view or the view has the wrong type.
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'mEtPhoneNum'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.tvCode, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tvCode, "field 'mTvCode'", TextView.class);
        tvCodeView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
        // runs, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7966, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The fragment's onClick tells the two views apart by id.
                target.onClick(v);
            }

        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tieUpPhone, "field 'tieUpPhone' and method 'onClick'");
        target.tieUpPhone = Utils.castView(view, R.id.tieUpPhone, "field 'tieUpPhone'", Button.class);
        tieUpPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7967, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }

        });

    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ObligatePhoneFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references between the views and the
        // fragment.
        target.mEtPhoneNum = null;
        target.mTvCode = null;
        target.mEtCode = null;
        target.tieUpPhone = null;

        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tieUpPhoneView.setOnClickListener(null);
        tieUpPhoneView = null;
    }
}
