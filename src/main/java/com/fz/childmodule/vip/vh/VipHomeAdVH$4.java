/*
 * Delayed task that starts auto-play on the ad page at one virtual position. It is posted after
 * the pager first jumps there, so the page's holder can be created first.
 */
package com.fz.childmodule.vip.vh;

import com.fz.childmodule.vip.data.javabean.VipADItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipHomeAdVH$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final  VipHomeAdVH vh;
public VipHomeAdVH$4( VipHomeAdVH vh, int position) { this.vh = vh;this.position = position;}
    public void run() {
        if ((PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26996, new java.lang.Class[0], void.class).isSupported)) {
            return;
        }
        VipADItem item =
                this.vh.pagerAdapter.itemViews.get(position) == null ? null : (this.vh.pagerAdapter.itemViews.get(position) !=
                        null ? this.vh.pagerAdapter.itemViews.get(position).item : null);
        // If the adapter has not yet created that holder, or has already destroyed it, nothing
        // happens.
        if (item != null) {
            (this.vh.pagerAdapter.itemViews.get(position) != null ? this.vh.pagerAdapter.itemViews.get(position) : null).startAutoPlay();
        }
    }


    public final int position;
}
