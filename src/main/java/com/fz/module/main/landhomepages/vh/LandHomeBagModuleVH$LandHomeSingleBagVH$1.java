/*
 * Adapter for the videos in one bag. Each cell is a LandHomeBagModuleVH$LandBagSingleVideoVH
 * unless PatchProxy reports a supported patched result.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandHomeBagModuleVH$LandHomeSingleBagVH$1 extends CommonRecyclerAdapter<HomeThemeBagWrapper.VideoSingle> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<HomeThemeBagWrapper.VideoSingle> createViewHolder(int viewType) {
        // The boxed viewType, the redirect hook and the numeric constant go to PatchProxy. A
        // supported result is cast to BaseViewHolder without a check, so it must be a holder.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33692, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new LandHomeBagModuleVH$LandBagSingleVideoVH();
    }
}
