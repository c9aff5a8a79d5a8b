/*
 * A VideoView whose measured size is simply the size its parent offers, not one fitted to the
 * video's aspect ratio. Only onMeasure differs from the platform view, and the three constructors
 * pass straight through to it.
 */
package com.fz.lib.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按测量规格填充尺寸的视频控件
 *
 * @FileName: com.fz.lib.media.widget.ExactlyVideoView.java
 */
public class ExactlyVideoView extends VideoView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExactlyVideoView(Context context) {
        super(context);
    }

    public ExactlyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExactlyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 30269, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 30269, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With a default of 0, getDefaultSize returns the spec's size for EXACTLY and AT_MOST and
        // 0 for UNSPECIFIED. For example, AT_MOST 1080 by AT_MOST 600 measures as 1080x600, so the
        // video is stretched to fill that area.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
