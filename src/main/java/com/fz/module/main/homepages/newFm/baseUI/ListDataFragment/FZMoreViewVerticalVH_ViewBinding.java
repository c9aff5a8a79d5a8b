/*
 * Binding for the vertical footer. The constructor lets the base binding set the progress bar and
 * no-more text, then binds mLayoutRoot. unbind clears mLayoutRoot and then delegates, so the base
 * fields are cleared too. Each level keeps its own target reference and checks it.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMoreViewVerticalVH_ViewBinding extends FZMoreViewHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMoreViewVerticalVH target5;

    @UiThread
    public FZMoreViewVerticalVH_ViewBinding(FZMoreViewVerticalVH target, View source) {
        super(target, source);
        this.target5 = target;
        target.mLayoutRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.mLayoutRoot, "field 'mLayoutRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMoreViewVerticalVH target5 = this.target5;
        // A repeated unbind throws here, before the base binding is reached.
        if (target5 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target5 = null;
        target5.mLayoutRoot = null;
        super.unbind();
    }
}
