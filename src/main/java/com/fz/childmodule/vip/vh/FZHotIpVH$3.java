/*
 * Handles a tap on one row of the hot IP list. It opens VipSeriesListActivity for the tapped
 * HotIp, passing its id as "seriesId" and its title as "title", then reports the click through the
 * owner's trackDataSubease. The data item is captured when the listener is built, so position must
 * index that item's getHotIpList(), which is the same list the adapter shows.
 */
package com.fz.childmodule.vip.vh;

import android.content.Intent;
import android.view.View;

import com.fz.childmodule.vip.data.javabean.HotIp;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.ui.VipSeriesListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZHotIpVH$3 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZHotIpVH hotIpVH;
    public final IVipModuleDataItem dataItem;

    public FZHotIpVH$3(FZHotIpVH hotIpVH, IVipModuleDataItem dataItem) {
        this.hotIpVH = hotIpVH;
        this.dataItem = dataItem;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 26859, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The list is indexed by position three times. A position outside the list throws before
        // anything opens.
        String seriesId = this.dataItem.getHotIpList().get(position).id;
        String title = this.dataItem.getHotIpList().get(position).title;
        Intent intent = new Intent(this.hotIpVH.activity, VipSeriesListActivity.class);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("title", title);
        this.hotIpVH.mContext.startActivity(intent);
        FZHotIpVH fZHotIpVH = this.hotIpVH;
        HotIp hotIp = this.dataItem.getHotIpList().get(position);
        // A patch registered under the owner's static redirect may take over the tracking step.
        // Only when it does not does trackDataSubease send the event.
        if (!PatchProxy.proxy(new Object[]{fZHotIpVH, hotIp}, (Object) null, FZHotIpVH.changeQuickRedirect, true, 26856, new Class[]{FZHotIpVH.class, HotIp.class}, Void.TYPE).isSupported) {
            fZHotIpVH.trackDataSubease(hotIp);
        }
    }
}
