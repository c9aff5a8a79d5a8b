/*
 * Adapter for theme-bag items. Its cells are LandHomeBagModuleVH$LandHomeSingleBagVH unless a
 * Robust patch returns a holder instead.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandHomeBagModuleVH$1 extends CommonRecyclerAdapter<HomeThemeBagWrapper.HomeSingleTheme> {
    /**
     * Static redirect hook that PatchProxy.proxy receives on every createViewHolder call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<HomeThemeBagWrapper.HomeSingleTheme> createViewHolder(int viewType) {
        // viewType is boxed into the argument array with an Integer.TYPE signature. If the proxy
        // result is supported, its value is cast to BaseViewHolder and returned in place of the
        // default holder.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33690, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new LandHomeBagModuleVH$LandHomeSingleBagVH();
    }
}
