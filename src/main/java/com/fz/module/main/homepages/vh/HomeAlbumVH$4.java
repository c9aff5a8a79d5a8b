/*
 * Adapter for album items: createViewHolder builds a HomeAlbumVH.HomeAlbumSingleCourseVH for each
 * view type, unless a Robust patch handles the call and supplies the holder.
 */
package com.fz.module.main.homepages.vh;

import com.fz.module.main.data.bean.FZHomeWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomeAlbumVH$4 extends CommonRecyclerAdapter<FZHomeWrapper.Album> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<FZHomeWrapper.Album> createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33455, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        // viewType is not read, so every item in this list uses the same card holder.
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new HomeAlbumVH.HomeAlbumSingleCourseVH();
    }
}
