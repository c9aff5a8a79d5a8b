/*
 * A ViewPager whose swiping can be switched off at run time through a public flag, while
 * programmatic and key-driven paging keep working. Each override first asks Robust's PatchProxy
 * whether a patch handles the call, and returns the patch's result if so. Otherwise the touch
 * methods defer to ViewPager only while canScroll is true, and the dispatch methods always defer
 * to it.
 */
package com.fz.childmodule.dubbing.work.works.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WorksMainViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True by default, so the pager behaves like a plain ViewPager until setCanScroll(false) is
     * called.
     */
    public boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public WorksMainViewPager(Context context) {
        super(context);
    }

    public WorksMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 7599, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }


        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 7598, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (canScroll) {
            // Returning false below means the pager consumes no touch, so dragging on the pager's
            // own area moves no pages.
            return super.onTouchEvent(ev);
        }


        return false;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7600, new Class[]{KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }


        // Key events always reach ViewPager, so arrow-key paging still works when canScroll is
        // false.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 7601, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }


        return super.dispatchTouchEvent(ev);
    }
}
