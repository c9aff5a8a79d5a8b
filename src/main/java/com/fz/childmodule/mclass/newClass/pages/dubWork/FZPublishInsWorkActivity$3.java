/*
 * Adapter for the course grid, where every cell is bound by an FZReleaseTaskCourseVH, including
 * the trailing null-id entry that refreshCourseList appends. It starts empty, and the activity
 * fills it through setDatas each time the shared selection is re-read.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import com.fz.childmodule.mclass.ui.publishwork.vh.FZReleaseTaskCourseVH;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZPublishInsWorkActivity$3 extends CommonAdapter<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPublishInsWorkActivity activity;

    public FZPublishInsWorkActivity$3(FZPublishInsWorkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 9886, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) return (BaseViewHolder) result.result;
        // The activity is passed for both arguments. It implements FZReleaseTaskCourseVHListener,
        // so the holder can reach onAddClick, onNumClick, onCourseClick and onCloseClick through
        // it.
        return new FZReleaseTaskCourseVH(activity,activity);
    }
}
