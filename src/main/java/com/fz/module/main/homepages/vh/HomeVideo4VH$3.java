/*
 * Supplies the cell holder for a row of FZICourseVideo items. For every view type,
 * createViewHolder builds a new HomeVideo4VH.HomeVideoSingleCourseVH, so all cells share its
 * layout and binding.
 */
package com.fz.module.main.homepages.vh;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomeVideo4VH$3 extends CommonRecyclerAdapter<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33555, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        // A Robust patch in changeQuickRedirect can return a different holder instead.
        return result.isSupported ? (BaseViewHolder) result.result : new HomeVideo4VH.HomeVideoSingleCourseVH();
    }
}
