/*
 * App bar behavior that remembers the direction of the latest nested pre-scroll and uses it to
 * adjust flings. onNestedPreScroll records whether the last dy was positive. onNestedFling flips
 * any fling whose sign disagrees with that direction. For a negative fling on a RecyclerView, it
 * also marks the fling consumed unless the list's first attached child sits exactly at the top.
 */
package com.fz.childmodule.dubbing.newFm.baseUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FZFlingBehavior extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when the last nested pre-scroll had dy > 0; false at first and after any zero or
     * negative dy.
     */
    public boolean scrollingDown;

    public FZFlingBehavior() {
    }

    public FZFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, Float.valueOf(velocityX), Float.valueOf(velocityY), Byte.valueOf(consumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4413, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Float.TYPE, Float.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reverse the fling when it points against the last scroll direction
        if (velocityY > (float) 0 && !this.scrollingDown || velocityY < (float) 0 && this.scrollingDown) {
            velocityY = -1 * velocityY;
        }
        if (target instanceof RecyclerView && velocityY < (float) 0) {
            View firstChild = ((RecyclerView) target).getChildAt(0);
            if (firstChild != null) {
                // getChildAt(0) is the first laid-out child, not necessarily adapter position 0.
                // With no child, the caller's consumed flag passes through unchanged.
                consumed = firstChild.getTop() != 0;
            }
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, Integer.valueOf(dx), Integer.valueOf(dy), consumed}, this, changeQuickRedirect, false, 4414, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Set after the superclass has handled the scroll, so it reflects the step just processed.
        this.scrollingDown = dy > 0;
    }
}
