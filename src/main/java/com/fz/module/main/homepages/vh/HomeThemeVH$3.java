/*
 * Supplies the cell holder for a theme row's horizontal video list. Whatever the view type,
 * createViewHolder returns a fresh HomeThemeVH.ThemeSingleVideoVH, so every cell binds a
 * VideoSingle the same way.
 */
package com.fz.module.main.homepages.vh;

import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomeThemeVH$3 extends CommonRecyclerAdapter<HomeThemeBagWrapper.VideoSingle> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<HomeThemeBagWrapper.VideoSingle> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33543, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        // A Robust patch held in changeQuickRedirect may supply the holder instead of the default
        // one.
        return result.isSupported ? (BaseViewHolder) result.result : new HomeThemeVH.ThemeSingleVideoVH();
    }
}
