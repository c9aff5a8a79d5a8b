/*
 * Connects the four image and text views of a class item to the fields of FZReleaseTaskClazzVH and
 * later releases them. The constructor looks each view up once in the inflated source. unbind
 * clears the same fields and may run only once per binding object.
 */
package com.fz.childmodule.mclass.ui.publishwork.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReleaseTaskClazzVH_ViewBinding implements Unbinder {
    public FZReleaseTaskClazzVH target;
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public FZReleaseTaskClazzVH_ViewBinding(FZReleaseTaskClazzVH target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the source
        // layout or the view has a different type, so a layout edit fails here instead of as a
        // null later.
        target.imgClazzBg = Utils.findRequiredViewAsType(source, R.id.imgClazzBg, "field 'imgClazzBg'", ImageView.class);
        target.imgClazzSelect = Utils.findRequiredViewAsType(source, R.id.imgClazzSelect, "field 'imgClazzSelect'", ImageView.class);
        target.textGradeName = Utils.findRequiredViewAsType(source, R.id.textGradeName, "field 'textGradeName'", TextView.class);
        target.textClazzName = Utils.findRequiredViewAsType(source, R.id.textClazzName, "field 'textClazzName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a Robust hot patch covers this method, the patched body runs and the original body
        // is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZReleaseTaskClazzVH target = this.target;
        // A second unbind finds the target already nulled and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgClazzBg = null;
        target.imgClazzSelect = null;
        target.textGradeName = null;
        target.textClazzName = null;
    }
}
