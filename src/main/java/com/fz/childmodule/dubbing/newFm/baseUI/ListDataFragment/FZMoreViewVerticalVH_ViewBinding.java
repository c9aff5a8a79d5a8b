/*
 * Binding for the vertical footer. The parent constructor binds the progress bar and no-more text,
 * and this class adds the root container. target4 keeps the subclass-typed holder, because the
 * parent's target is typed as the base holder.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMoreViewVerticalVH_ViewBinding extends FZMoreViewHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMoreViewVerticalVH target4;

    @UiThread
    public FZMoreViewVerticalVH_ViewBinding(FZMoreViewVerticalVH target4, View source) {
        super(target4, source);

        this.target4 = target4;

        target4.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.mLayoutRoot, "field 'mLayoutRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4485, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // The subclass field is checked and cleared first, so a repeated unbind throws here before
        // the parent is reached.
        FZMoreViewVerticalVH target4 = this.target4;
        if (target4 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target4.mLayoutRoot = null;

        // The parent then clears the progress bar and text fields inherited from the base holder.
        super.unbind();
    }

}
