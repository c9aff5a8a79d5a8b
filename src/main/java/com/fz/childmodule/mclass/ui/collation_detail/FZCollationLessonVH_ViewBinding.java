/*
 * Looks up the eight row views of the lesson layout by R id, assigns them into an
 * FZCollationLessonVH's fields, and clears them again in unbind.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

/**
 * Keeps the target only so unbind can null its fields; a null target marks the bindings as already
 * cleared.
 */
public class FZCollationLessonVH_ViewBinding implements Unbinder {
    private FZCollationLessonVH target;

    @UiThread
    public FZCollationLessonVH_ViewBinding(FZCollationLessonVH target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, naming the field in the
        // message.
        target.mTvTopLine = Utils.findRequiredView(source, R.id.tv_top_line, "field 'mTvTopLine'");
        target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
        // The AsType variant also casts the found view to the given class, failing if the layout
        // holds a different widget type.
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'mTvLesson'", TextView.class);
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
        target.mTvReadFree = Utils.findRequiredViewAsType(source, R.id.tv_read_free, "field 'mTvReadFree'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZCollationLessonVH target = this.target;
        // A second unbind throws IllegalStateException because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row views.
        target.mTvTopLine = null;
        target.mViewSplit = null;
        target.mTvUnit = null;
        target.mViewLine = null;
        target.mTvLesson = null;
        target.mTvPage = null;
        target.mTvReadFree = null;
        target.mImgLock = null;
    }
}
