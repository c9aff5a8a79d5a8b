/*
 * A RelativeLayout that measures itself square: it takes its width from the parent's width
 * constraint and forces the height to match.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSquareLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZSquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FZSquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 28893, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getDefaultSize with a minimum of 0 gives the spec's size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED, so a width left unspecified makes the layout 0 by 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        getMeasuredHeight();
        //高度和宽度一样
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        // Both specs become EXACTLY at the width, so with a width of 300 and a height limit of
        // 800, the layout and its children are measured at 300 by 300.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
