/*
 * Extends the platform ScrollView to pass every scroll position change to one registered
 * ScrollViewListener. onScrollChanged calls the parent first, then forwards the new and old
 * offsets along with this view, and does nothing more when no listener is set.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * describe:可监听滑动事件的ScrollView
 **/
public class ObservableScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only one listener is kept; a new call to setScrollViewListener replaces it, and null turns
     * callbacks off.
     */
    public ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this, changeQuickRedirect, false, 31073, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Forwarding after super means the listener sees the ScrollView state already updated to
        // the new offsets.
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
         * Receives the new offsets x and y and the previous offsets oldx and oldy, all in pixels.
         */
        void onScrollChanged(ObservableScrollView scrollView,
                              int x, int y, int oldx, int oldy);
    }
}
