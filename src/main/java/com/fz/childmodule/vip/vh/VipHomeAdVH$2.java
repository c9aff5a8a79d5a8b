package com.fz.childmodule.vip.vh;

import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.vip.data.javabean.VipADItem;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Page listener that starts playback on the selected page, stops it on the pages beside it, and
 * moves the indicator.
 */
public class VipHomeAdVH$2 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final  IVipModuleDataItem item;
    public final  VipHomeAdVH vh;
    public VipHomeAdVH$2( VipHomeAdVH vh, IVipModuleDataItem item) { this.vh = vh;this.item = item;}

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {
        if ((PatchProxy.proxy(new java.lang.Object[]{new java.lang.Integer(position)}, this, changeQuickRedirect, false, 26994, new java.lang.Class[]{java.lang.Integer.TYPE}, void.class).isSupported)) {
            return;
        }
        // The selected page's holder is looked up by virtual position; if it was destroyed or not
        // yet created, nothing is started.
        VipADItem oldItem = this.vh.pagerAdapter.itemViews.get(position) == null ? null : (this.vh.pagerAdapter.itemViews.get(position) != null ? this.vh.pagerAdapter.itemViews.get(position).item : null);
        if (oldItem != null) {
            (this.vh.pagerAdapter.itemViews.get(position) != null ? this.vh.pagerAdapter.itemViews.get(position) : null).startAutoPlay();
        }
        // The page at position + 1 is only stopped if the adapter currently holds it.
        VipADItem nextItem = this.vh.pagerAdapter.itemViews.get(position + 1) == null ? null : (this.vh.pagerAdapter.itemViews.get(position + 1) != null ? this.vh.pagerAdapter.itemViews.get(position + 1).item : null);
        if (nextItem != null) {
            (this.vh.pagerAdapter.itemViews.get(position + 1) != null ? this.vh.pagerAdapter.itemViews.get(position + 1) : null).stopAutoPlay();
        }
        VipADItem preItem = this.vh.pagerAdapter.itemViews.get(position - 1) == null ? null : (this.vh.pagerAdapter.itemViews.get(position - 1) != null ? this.vh.pagerAdapter.itemViews.get(position - 1).item : null);
        if (preItem != null) {
            this.vh.pagerAdapter.itemViews.get(position - 1).stopAutoPlay();
        }
        // Indicator position is the virtual position modulo the ad count, matching the adapter's
        // mapping.
        int realPos = position % this.item.getVipADItemList().size();
        this.vh.indicatorView.setCurrentPosition(realPos);
    }

    public void onPageScrollStateChanged(int state) {

    }
}
