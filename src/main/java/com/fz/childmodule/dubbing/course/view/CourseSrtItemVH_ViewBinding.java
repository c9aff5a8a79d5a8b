/*
 * Binds CourseSrtItemVH's two text views from a row's root view and clears them on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.fz.childmodule.dubbing.course.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseSrtItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CourseSrtItemVH target;

    @UiThread
    public CourseSrtItemVH_ViewBinding(CourseSrtItemVH target, View source) {
        this.target = target;
        // Lookups are required: a missing id or a view of another type throws, and the quoted text
        // is used in the message.
        target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "", TextView.class);
        target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
        // This lookup stores nothing, but it still requires that a FrameLayout with the
        // layout_root id exists in the row.
        FrameLayout layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch that handles unbind replaces all of the clearing below.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2592, new Class[0], Void.TYPE).isSupported) {
            CourseSrtItemVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mTvSrt = null;
            target.mTvTranslate = null;
        }
    }
}
