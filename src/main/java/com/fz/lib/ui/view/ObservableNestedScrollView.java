/*
 * Extends NestedScrollView to report each scroll position change to a single registered
 * ScrollViewListener. onScrollChanged lets the parent class update first, then forwards the new
 * and old offsets together with this view. When no listener is set, changes are ignored.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * describe: 可监听滚动事件的NestedScrollView
 **/
public class ObservableNestedScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds at most one listener; setScrollViewListener replaces it, and passing null stops the
     * callbacks.
     */
    public ScrollViewListener scrollViewListener = null;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this, changeQuickRedirect, false, 31072, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The parent call comes first, so the listener runs after NestedScrollView has processed
        // the new position.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 滑动变化接口
     */
    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets in pixels, and oldx and oldy are the offsets before
         * this change.
         */
        void onScrollChanged(ObservableNestedScrollView scrollView,
                              int x, int y, int oldx, int oldy);
    }
}
