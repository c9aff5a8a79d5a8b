/*
 * A ListView that measures itself tall enough to show every row, for use inside a scrolling parent
 * where its own scrolling would be cut short.
 */
package com.fz.childmodule.mine.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义listview：不滑动,放入scrollview时使用
 */

public class FZNoScrollListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZNoScrollListView(Context context) {
        super(context);
    }

    public FZNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZNoScrollListView(Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 18048, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top two
        // bits hold the mode. Under AT_MOST, ListView measures its children and reports their full
        // height instead of a scrollable window. The width spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
