/*
 * Attaches the tip TextView in a ReportMoreTipVH row layout to the holder's mTvTip field and later
 * detaches it. The constructor does the lookup, and unbind clears both the target and the field.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportMoreTipVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReportMoreTipVH target;

    @UiThread
    public ReportMoreTipVH_ViewBinding(ReportMoreTipVH target, View source) {
        this.target = target;

        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch redirect reports the call as supported, the patched code has already run
        // and this body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportMoreTipVH target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;
    }
}
