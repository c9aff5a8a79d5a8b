/*
 * Connects the four card views of an inflated item view to the fields of a
 * FZReadReleaseTaskClazzVH, and clears those fields again on unbind.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class FZReadReleaseTaskClazzVH_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind.
     */
    public FZReadReleaseTaskClazzVH target;

    @UiThread
    public FZReadReleaseTaskClazzVH_ViewBinding(FZReadReleaseTaskClazzVH target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or one of another type makes ButterKnife throw,
        // naming the field in the message.
        target.imgClazzBg = Utils.findRequiredViewAsType(source, R.id.imgClazzBg, "field 'imgClazzBg'", ImageView.class);
        target.imgClazzSelect = Utils.findRequiredViewAsType(source, R.id.imgClazzSelect, "field 'imgClazzSelect'", ImageView.class);
        target.textGradeName = Utils.findRequiredViewAsType(source, R.id.textGradeName, "field 'textGradeName'", TextView.class);
        target.textClazzName = Utils.findRequiredViewAsType(source, R.id.textClazzName, "field 'textClazzName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZReadReleaseTaskClazzVH target = this.target;
        // A null target marks bindings already released, so a second unbind fails instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClazzBg = null;
        target.imgClazzSelect = null;
        target.textGradeName = null;
        target.textClazzName = null;
    }
}
