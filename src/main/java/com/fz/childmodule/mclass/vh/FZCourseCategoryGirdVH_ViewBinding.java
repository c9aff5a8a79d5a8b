/*
 * Holds the ButterKnife binding for FZCourseCategoryGirdVH: it looks up textName in source on
 * construction and nulls it in unbind.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseCategoryGirdVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCourseCategoryGirdVH target;

    @UiThread
    public FZCourseCategoryGirdVH_ViewBinding(FZCourseCategoryGirdVH target, View source) {
        this.target = target;

        // Throws IllegalStateException when the layout has no textName view of TextView type.
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseCategoryGirdVH target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textName = null;
    }
}
