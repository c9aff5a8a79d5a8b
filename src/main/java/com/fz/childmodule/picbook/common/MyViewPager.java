/*
 * A ViewPager whose swiping can be switched off. While canScroll is false, onTouchEvent and
 * onInterceptTouchEvent return false without running ViewPager's own handling. Each override first
 * passes its event to PatchProxy with the static changeQuickRedirect, and when the result reports
 * isSupported, that boxed Boolean is returned instead of the method body.
 */
package com.fz.childmodule.picbook.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyViewPager extends ViewPager {
    /**
     * Static, so a single value serves every instance of this view.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and true by default, so swiping works until setCanScroll(false) or a direct write
     * turns it off.
     */
    public boolean canScroll = true ;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 设置是否能滑动
     */
    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll ;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20710,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning false leaves the touch unhandled by the pager, so pages cannot be dragged.
        if(canScroll){
            return super.onTouchEvent(event);
        }
        return false ;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20711,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Never intercepting while disabled lets child views keep the whole gesture.
        if(canScroll){
            return super.onInterceptTouchEvent(event);
        }
        return false ;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20713,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Not gated by canScroll, so children still receive touches while swiping is off.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20712,
                new Class[]{KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.dispatchKeyEvent(event);
    }
}
