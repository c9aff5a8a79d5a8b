/*
 * Binds the four child views of an AlbumCourseVH by id when constructed, and unbind() later drops
 * those references. Every lookup is required, so a missing or wrongly typed view fails at binding
 * time. Each binding can be cleared only once.
 */
package com.fz.childmodule.dubbing.course.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailHeaderVH$AlbumCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CourseDetailHeaderVH.AlbumCourseVH target;

    @UiThread
    public CourseDetailHeaderVH$AlbumCourseVH_ViewBinding(CourseDetailHeaderVH.AlbumCourseVH albumCourseVH, View view) {
        this.target = albumCourseVH;
        // findRequiredViewAsType puts the quoted field name in its error message when the id is
        // absent from the view.
        albumCourseVH.layoutRoot = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
        albumCourseVH.textPosition = (TextView) Utils.findRequiredViewAsType(view, R.id.textPosition, "field 'textPosition'", TextView.class);
        albumCourseVH.textTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        albumCourseVH.textTag = (TextView) Utils.findRequiredViewAsType(view, R.id.textTag, "field 'textTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports the call as supported, the method returns before any reference is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseDetailHeaderVH.AlbumCourseVH albumCourseVH = this.target;
        // A null target means unbind already ran. Clearing target before the fields makes a second
        // call throw instead of passing silently.
        if (albumCourseVH != null) {
            this.target = null;
            albumCourseVH.layoutRoot = null;
            albumCourseVH.textPosition = null;
            albumCourseVH.textTitle = null;
            albumCourseVH.textTag = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
