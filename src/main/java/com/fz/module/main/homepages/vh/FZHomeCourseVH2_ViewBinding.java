/*
 * Attaches FZHomeCourseVH2's mLayoutRoot to its view in the item layout and detaches it again on
 * unbind. ButterKnife.bind finds this class by the target's class name with the _ViewBinding
 * suffix.
 */
package com.fz.module.main.homepages.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;

public class FZHomeCourseVH2_ViewBinding implements Unbinder {
    public FZHomeCourseVH2 target;

    @UiThread
    public FZHomeCourseVH2_ViewBinding(FZHomeCourseVH2 target, View source) {
        this.target = target;

        // Throws if layout_root is missing or is not a LinearLayout, so a wrong layout fails at
        // bind time rather than on first use.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZHomeCourseVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the field is cleared, so a second unbind call hits the
        // exception above.
        this.target = null;

        target.mLayoutRoot = null;
    }
}
