/*
 * An AppBarLayout behavior that records the direction of the latest nested pre-scroll and uses it
 * to correct the sign of the fling that follows. For a RecyclerView target, an upward fling is
 * reported as consumed while the list's first attached child is not flush with the top. The app
 * bar then is not expanded until the list is back at its top edge.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FlingBehavior extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written in onNestedPreScroll and read in onNestedFling, so the fling is judged by the last
     * pre-scroll seen.
     */
    public boolean scrollingDown;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{coordinatorLayout,child,target,Integer.valueOf(dx),Integer.valueOf(dy),consumed,Integer.valueOf(type)}, this, changeQuickRedirect, false, 31047, new Class[]{CoordinatorLayout.class,AppBarLayout.class,View.class,Integer.TYPE,Integer.TYPE,int[].class,Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only a positive dy counts as scrolling down; dy of 0 counts as not down.
        boolean scrollingDown = true;
        if (dy <= 0) {
            scrollingDown = false;
        }
        this.scrollingDown = scrollingDown;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, float velocityX, float velocityY, boolean consumed) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{coordinatorLayout,appBarLayout,target,Float.valueOf(velocityX),Float.valueOf(velocityY),Byte.valueOf(consumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31046, new Class[]{CoordinatorLayout.class,AppBarLayout.class,View.class,Float.TYPE,Float.TYPE,Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Forces the fling sign to match the recorded direction; for example velocityY 1200 after
        // a pre-scroll with dy -5 becomes -1200.
        if ((velocityY > 0.0f && !this.scrollingDown) || (velocityY < 0.0f && this.scrollingDown)) {
            velocityY = -velocityY;
        }
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            // Applies only to upward flings after the sign correction.
            if (velocityY < 0.0f) {
                View childAt = recyclerView.getChildAt(0);
                if (childAt != null) {
                    // getChildAt(0) is the first attached child, so a top other than 0 means the
                    // list is not fully scrolled to its top edge.
                    consumed = childAt.getTop() != 0;
                }
            }
        }
        // The behavior receives the corrected velocity and the possibly changed consumed flag.
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, consumed);
    }
}
