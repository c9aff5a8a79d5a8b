/*
 * Finds the required root LinearLayout of FZNewFmMultiVH3 and assigns it to mLayoutRoot.
 * ButterKnife.bind in FZNewFmMultiVH3.findView runs this before the three child cards are added.
 * Unbind clears the field once and throws on a second call.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZNewFmMultiVH3_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZNewFmMultiVH3 target;

    @UiThread
    public FZNewFmMultiVH3_ViewBinding(FZNewFmMultiVH3 target, View source) {
        this.target = target;

        // Throws, naming mLayoutRoot, when layout_root is missing under source or is not a
        // LinearLayout.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNewFmMultiVH3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the field is cleared, so any later unbind sees the cleared state
        // and throws.
        this.target = null;

        target.mLayoutRoot = null;
    }
}
