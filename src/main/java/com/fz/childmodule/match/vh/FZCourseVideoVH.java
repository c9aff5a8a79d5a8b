/*
 * Binds FZICourseVideo items through the shared course video holder; the constructor only passes
 * on the required non-null selection listener.
 */
package com.fz.childmodule.match.vh;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;

public class FZCourseVideoVH extends FZBaseCourseVideoVH<FZICourseVideo> {

    public FZCourseVideoVH(@NonNull OnSelectListener listener) {
        super(listener);
    }
}
