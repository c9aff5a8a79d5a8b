/*
 * Extends ViewPager so that a request for a page at or past the adapter's count goes to page 0
 * instead.
 */
package com.fz.childmodule.vip.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 轮播ViewPager
 */

public class LoopViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LoopViewPager(@NonNull Context context) {
        super(context);
    }

    public void setLoopEnable(boolean enable) {

    }

    public void setInterval(long interval) {

    }

    /**
     * Any position at or beyond the adapter's page count wraps to 0. The page count can exceed
     * the page views currently attached.
     */
    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch hook.
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(smoothScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27087, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With 5 pages, position 5 or 7 becomes 0 while 3 is kept; negative positions, and any
        // position when there is no adapter, pass through unchanged to ViewPager.
        if (getAdapter() != null && position >= getAdapter().getCount()) {
            position = 0;
        }
        super.setCurrentItem(position, smoothScroll);
    }
}
