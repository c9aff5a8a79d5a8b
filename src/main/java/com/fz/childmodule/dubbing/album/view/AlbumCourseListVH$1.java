/*
 * Adapter for the album course list panel: for every view type it builds an AlbumItemVH with
 * showViews set to false, and leaves data binding to CommonRecyclerAdapter and that holder.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class AlbumCourseListVH$1 extends CommonRecyclerAdapter<CourseDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlbumCourseListVH$1(AlbumCourseListVH vh) {
    }

    @Override
    public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
        // If a Robust patch is installed for this method, its result is returned and the body
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 1991, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        AlbumItemVH albumItemVH = new AlbumItemVH();
        albumItemVH.showViews = false;
        return albumItemVH;
    }
}
