/*
 * Adapter for VideoSingle entries inside one theme bag. Each holder it builds is a
 * HomeBagModuleVH$SingleVideoVH, which draws a course, an album or a "more" tile.
 */
package com.fz.module.main.homepages.vh;

import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomeBagModuleVH$HomeSingleBagVH$1 extends CommonRecyclerAdapter<HomeThemeBagWrapper.VideoSingle> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<HomeThemeBagWrapper.VideoSingle> createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33472, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        // One holder type serves all view types, so the more tile and normal items share one
        // layout.
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new HomeBagModuleVH$SingleVideoVH();
    }
}
