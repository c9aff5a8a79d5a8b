/*
 * A ViewPager whose finger paging can be switched off with setNoScroll while paging from code
 * keeps working. With noScroll true, both touch hooks return false, so the pager neither consumes
 * nor intercepts gestures and child views receive them. setCurrentItem and scrollTo still pass
 * straight to ViewPager. Every override first calls the Robust PatchProxy hook; when it reports
 * isSupported, the patched result is used and the normal body is skipped.
 */
package com.fz.childmodule.stage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every touch event, so a change takes effect with the next gesture. It defaults to
     * false, which gives normal swiping.
     */
    public boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        // noScroll does not affect this path; only touch input is blocked, so the content still
        // moves when the pager positions itself.
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 23995, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 23996, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 23997, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (PatchProxy.proxy(new Object[]{new Integer(item), new Byte(smoothScroll ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23998, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This override does not check noScroll, so code can change pages while swiping is
        // disabled.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.proxy(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 23999, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The one-argument form also ignores noScroll.
        super.setCurrentItem(item);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
