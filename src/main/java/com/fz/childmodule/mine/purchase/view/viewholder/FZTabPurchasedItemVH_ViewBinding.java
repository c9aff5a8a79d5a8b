/*
 * Binds the divider and title views of a purchase tab row onto FZTabPurchasedItemVH, and clears
 * them on unbind, which may run only once.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabPurchasedItemVH_ViewBinding implements Unbinder {
    public FZTabPurchasedItemVH target;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public FZTabPurchasedItemVH_ViewBinding(FZTabPurchasedItemVH target, View source) {
        this.target = target;
        // The divider stays a plain View; the title lookup throws if the view is missing or is not
        // a TextView.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // An installed patch that handles the call leaves the bindings in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabPurchasedItemVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.textTitle = null;
    }
}
