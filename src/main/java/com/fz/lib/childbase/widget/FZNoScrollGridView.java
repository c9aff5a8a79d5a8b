/*
 * Android GridView that measures tall enough to show all its rows and draws its own press
 * highlight on items. onMeasure hands the base an AT_MOST height far larger than any screen. Every
 * constructor builds a GestureDetector, which gets each touch after the base class has handled it.
 * The inner listener marks the item under the finger as pressed and selected when the detector
 * reports a press. It clears that mark on a tap, or once a move grows past 5px, and those
 * callbacks share pressedView.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZNoScrollGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its result becomes onTouchEvent's return value, and replacing it through setGestureDetector
     * drops the press highlight.
     */
    public GestureDetector gestureDetector;

    public FZNoScrollGridView(Context context) {
        super(context);
        setGestureDetector(new GestureDetector(context, new GridViewGesture()));
    }

    public FZNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGestureDetector(new GestureDetector(context, new FZNoScrollGridView.GridViewGesture()));
    }

    public FZNoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGestureDetector(new GestureDetector(context, new GridViewGesture()));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 28881, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A measure spec keeps its mode in the top two bits, so the size must fit in the lower 30;
        // Integer.MAX_VALUE >> 2 is 536870911 and fits. With AT_MOST the base measures the grid to
        // its full content height, which lets it sit inside a scrolling parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28879, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        super.onTouchEvent(ev);
        // The base still gets the event for item clicks, but the return value comes from the
        // detector. The detector returns true on the down event because onDown does, which keeps
        // the rest of the gesture on this view.
        return this.gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28880, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /**
     * Non-static, so its callbacks can call the grid's pointToPosition and getChildAt.
     */
    public class GridViewGesture extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View pressedView;
        public boolean pressed = false;

        public GridViewGesture() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent ev) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28884, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean)proxyResult.result).booleanValue();
            } else {
                // Clears the highlight on release; the reference itself is kept until the next
                // press replaces it.
                if (this.pressedView != null) {
                    this.pressedView.setPressed(false);
                    this.pressedView.setSelected(false);
                }

                return true;
            }
        }

        @Override
        public void onShowPress(MotionEvent ev) {
            if (PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28883, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
                return;
            }
            this.pressed = true;
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            // pointToPosition gives an adapter position while getChildAt takes a child index. The
            // two match when the first visible item is position 0, as in a grid measured to full
            // height. A touch off any item gives -1, and getChildAt then returns null.
            int position = FZNoScrollGridView.this.pointToPosition(x, y);
            this.pressedView = FZNoScrollGridView.this.getChildAt(position);
            if (this.pressedView != null) {
                this.pressedView.setPressed(true);
                this.pressedView.setSelected(true);
            }

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent ev) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28885, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean)proxyResult.result).booleanValue();
            } else {
                if (this.pressedView != null) {
                    this.pressedView.setPressed(false);
                    this.pressedView.setSelected(false);
                }

                if (this.pressed) {
                }

                return true;
            }
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 28882, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean)proxyResult.result).booleanValue();
            } else {
                // A move of 5px or less on both axes is still treated as a press.
                if (e2.getAction() != MotionEvent.ACTION_MOVE || (Math.abs(distanceX) <= 5.0F && Math.abs(distanceY) <= 5.0F)) {
                    return true;
                } else {
                    this.pressed = false;
                    if (this.pressedView != null) {
                        this.pressedView.setPressed(false);
                        this.pressedView.setSelected(false);
                    }

                    return false;
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
