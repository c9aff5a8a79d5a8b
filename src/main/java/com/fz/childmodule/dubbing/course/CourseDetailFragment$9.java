/*
 * Wraps the fragment as an FZAddSinglePopup callback; it defines no methods here, so it only
 * carries the fragment reference.
 */
package com.fz.childmodule.dubbing.course;

import com.fz.childmodule.dubbing.FZAddSinglePopup;
import com.meituan.robust.ChangeQuickRedirect;

public class CourseDetailFragment$9 implements FZAddSinglePopup.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseDetailFragment fragment;

    public CourseDetailFragment$9(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }
}
