package com.fz.lib.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A video view built around a core player view: subclasses give the core view, the video's
 * duration and the played position, in milliseconds.
 */
public abstract class BaseVideoView<V extends View> extends FrameLayout {

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract V getCoreView();

    public abstract int getDuration();

    public abstract int getCurDuration();
}
