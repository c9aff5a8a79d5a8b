/*
 * Fixes the base course-video holder to FZICourseVideo items, with or without a selection listener
 * passed to the base.
 */
package com.fz.childmodule.mclass.vh;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;

public class FZCourseVideoVH extends FZBaseCourseVideoVH<FZICourseVideo> {
    public FZCourseVideoVH() {
    }

    public FZCourseVideoVH(@NonNull FZBaseCourseVideoVH.OnSelectListener listener) {
        super(listener);
    }
}
