/*
 * Binding that ButterKnife.bind creates for GradeSelectVH. The constructor fills the holder's two
 * view fields from the row view, and unbind nulls them so the holder stops referencing the views.
 */
package com.fz.childmodule.login.complete_info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.login.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GradeSelectVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GradeSelectVH target;

    @UiThread
    public GradeSelectVH_ViewBinding(GradeSelectVH target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is missing
        // from the row, so a layout without these ids fails at bind time, not at first use.
        target.boldLine = Utils.findRequiredView(source, R.id.bold_line, "field 'boldLine'");
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7876,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GradeSelectVH target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boldLine = null;
        target.tvGradeName = null;
    }
}
