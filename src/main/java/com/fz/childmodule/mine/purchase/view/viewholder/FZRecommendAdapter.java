/*
 * Supplies course-video rows to a recycler list, where every item is a FZICourseVideo. Each view
 * type gets a new FZCourseVideoVH, unless an installed patch returns its own holder first.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZRecommendAdapter extends CommonRecyclerAdapter<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
        // viewType is passed only to the patch hook; the normal path ignores it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 19749, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            return new FZCourseVideoVH();
        }
    }
}
