/*
 * Click listener for rows of the album course list: a tap hides the whole panel first, then passes
 * the tapped course and its position to the panel's listener.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.View;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.course.CourseDetailContract;
import com.fz.childmodule.dubbing.course.CourseDetailFragment;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class AlbumCourseListVH$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumCourseListVH vh;

    public AlbumCourseListVH$2(AlbumCourseListVH vh) {
        this.vh = vh;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1992, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Hiding runs before the callback, so the listener sees the panel already gone; the
        // listener is called without a null check, so it must have been set in the panel's
        // constructor.
        this.vh.hide();
        AlbumCourseListVH.AlbumCourseListListener listener = this.vh.listener;
        CourseDetail item = this.vh.adapter.getItem(position);
        listener.onCourseClick(item, position);
    }
}
