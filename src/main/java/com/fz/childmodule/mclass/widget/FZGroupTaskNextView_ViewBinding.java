/*
 * Binds FZGroupTaskNextView's btnNext field when ButterKnife.bind runs from that view's initView,
 * and clears it again in unbind. The lookup throws if the inflated layout has no btnNext TextView,
 * and unbind throws if it runs twice.
 */
package com.fz.childmodule.mclass.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupTaskNextView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZGroupTaskNextView target;

    @UiThread
    public FZGroupTaskNextView_ViewBinding(FZGroupTaskNextView target, View source) {
        this.target = target;

        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZGroupTaskNextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the field, so a repeated call hits the check above.
        this.target = null;

        target.btnNext = null;
    }
}
