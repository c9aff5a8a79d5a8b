/*
 * Adapter for theme-bag entries: createViewHolder returns a new HomeBagModuleVH$HomeSingleBagVH
 * for each row, or the holder that a Robust patch returns when one handles the call.
 */
package com.fz.module.main.homepages.vh;

import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomeBagModuleVH$3 extends CommonRecyclerAdapter<HomeThemeBagWrapper.HomeSingleTheme> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<HomeThemeBagWrapper.HomeSingleTheme> createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33465, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        // viewType is not read, so every theme in the list shares the single-bag row.
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new HomeBagModuleVH$HomeSingleBagVH();
    }
}
