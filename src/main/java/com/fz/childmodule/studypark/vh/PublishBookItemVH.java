/*
 * Binds a course video row through the base holder, then makes its tag view visible and fills it
 * through FZCourseTag.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PublishBookItemVH<FZHomeWrapperAlbum> extends FZBaseCourseVideoVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindItem(FZICourseVideo bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 25597, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base binding runs first, so the visibility and tag set below override whatever it
        // left on tagView.
        super.bindItem(bean, position);
        // With a null bean, or a layout that has no tagView, the row keeps only the base binding.
        if (bean == null || tagView == null) {
            return;
        }
        tagView.setVisibility(View.VISIBLE);
        FZCourseTag.bindTag(bean, tagView);
    }
}
