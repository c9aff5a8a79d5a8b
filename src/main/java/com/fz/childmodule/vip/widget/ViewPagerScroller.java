/*
 * Scroller that makes every scroll last a fixed duration and can be swapped into a ViewPager in
 * place of its own scroller. attachTo uses reflection to write this instance into the pager's
 * private mScroller field. After that, the pager's page changes run through the two startScroll
 * overrides, which both pass the duration field instead of any length asked for.
 */
package com.fz.childmodule.vip.widget;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * In milliseconds, as Scroller takes it; read at each startScroll, so a change affects only
     * later scrolls.
     */
    public int duration = 2000;
    public ViewPagerScroller(Context context) {
        super(context);
    }

    // Replaces the pager's private scroller so every page scroll uses the fixed duration
    public void attachTo(ViewPager viewPager){
        if (PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 27115, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 27113, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, changeQuickRedirect, false, 27114, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The duration argument is ignored; a caller asking for 600 still gets this.duration,
        // which is 2000 by default.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
