/*
 * Supplies the adapter that FZHotIpVH builds over one data item's HotIp list. It creates each row
 * holder as an FZHotSingleImageVH, which is an inner class, so the holder must be made through the
 * owning FZHotIpVH instance passed in here.
 */
package com.fz.childmodule.vip.vh;

import com.fz.childmodule.vip.data.javabean.HotIp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZHotIpVH$2 extends CommonRecyclerAdapter<HotIp> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZHotIpVH hotIpVH;

    public FZHotIpVH$2(FZHotIpVH hotIpVH, List datas) {
        super(datas);
        this.hotIpVH = hotIpVH;
    }

    @Override
    public BaseViewHolder<HotIp> createViewHolder(int viewType) {
        // A loaded patch may supply the holder instead. Otherwise every view type gets the same
        // FZHotSingleImageVH, so viewType has no effect.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26858, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        return this.hotIpVH.new FZHotSingleImageVH();
    }
}
