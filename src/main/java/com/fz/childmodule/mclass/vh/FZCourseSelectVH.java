/*
 * Reuses the base course-video holder except for the check image, which gets the selector drawable
 * after the base findView has run.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The type parameter reuses the interface's simple name but is bounded by that interface, so any
 * implementation can be chosen.
 */
public class FZCourseSelectVH<FZICourseVideo extends com.fz.lib.childbase.data.javaimpl.FZICourseVideo> extends FZBaseCourseVideoVH<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZCourseSelectVH(@NonNull OnSelectListener listener) {
        super(listener);
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15889, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.findView(itemView);
        checkImage.setImageResource(R.drawable.child_class_comment_selector);
    }
}
