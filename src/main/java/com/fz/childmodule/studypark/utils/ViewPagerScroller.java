/*
 * Slows ViewPager page changes by replacing the pager's internal Scroller with this one. Every
 * scroll then lasts the duration field instead of what the caller asks for.
 */
package com.fz.childmodule.studypark.utils;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * In milliseconds, as Scroller uses. It is read on each scroll start, so a change takes effect
     * from the next page change.
     */
    public int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    /**
     * Puts this scroller in the pager's place (its private mScroller), so its page changes take
     * duration. If the field can't be reached the pager keeps its own scroller.
     */
    public void bindViewPager(ViewPager viewPager) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // From here on the pager drives its scrolling through this object. A missing or
            // inaccessible field is only logged.
            scroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(startX), Integer.valueOf(startY), Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 25364, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The four-argument form would use Scroller's default length, so it is routed to the
        // five-argument one with the fixed duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(startX), Integer.valueOf(startY), Integer.valueOf(dx), Integer.valueOf(dy), Integer.valueOf(duration)}, this, changeQuickRedirect, false, 25365, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The duration parameter is ignored on purpose. For example, a length the pager computes
        // for a short swipe is replaced by 2000 ms unless duration was changed.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
