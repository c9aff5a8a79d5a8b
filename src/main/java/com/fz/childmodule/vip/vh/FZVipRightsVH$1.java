/*
 * Supplies the list adapter for VIP rights banners. Its createViewHolder hands back a fresh
 * FZVipRightsVH$SingleRightVH for each holder the adapter asks for, so every row uses that one
 * holder type and its layout.
 */
package com.fz.childmodule.vip.vh;

import com.fz.childmodule.vip.data.javabean.VipIndexAD;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZVipRightsVH$1 extends CommonRecyclerAdapter<VipIndexAD> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<VipIndexAD> createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26896, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        // viewType is ignored, and a new holder is built on each call unless a Robust patch
        // supplies its own result.
        return proxy.isSupported ? (BaseViewHolder)proxy.result : new FZVipRightsVH$SingleRightVH();
    }
}
