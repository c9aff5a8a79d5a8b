/*
 * Binds BaseVideoView to the platform VideoView. Its getCoreView returns null and both duration
 * queries report 0.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class SimpleVideoView extends BaseVideoView<VideoView> {
    public SimpleVideoView(Context context) {
        super(context);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public VideoView getCoreView() {
        // Callers receive null here, so code using the core view must check for it.
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurDuration() {
        return 0;
    }
}
