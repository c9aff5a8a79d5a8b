/*
 * ListView that measures with an AT_MOST height of Integer.MAX_VALUE >> 2, so the base sizes it to
 * the full height of all its rows instead of scrolling inside a bounded height.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZNoScrollListView extends ListView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZNoScrollListView(Context context) {
        super(context);
    }

    public FZNoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 28886, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shifting by two keeps the size within the 30 bits a measure spec leaves below its two
        // mode bits. The incoming height spec is ignored entirely.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
