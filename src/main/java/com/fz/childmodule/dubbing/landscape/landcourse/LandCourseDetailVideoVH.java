/*
 * Landscape variant of the course video holder. It reports land mode and replaces the whole-screen
 * button's click handler with a local fullscreen toggle. After the parent sets up the video view,
 * each click flips isFullscreen, swaps the button icon and passes the new state to the listener,
 * which resizes the page.
 */
package com.fz.childmodule.dubbing.landscape.landcourse;

import android.app.Activity;
import android.view.View;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.view.CourseDetailVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LandCourseDetailVideoVH extends CourseDetailVideoVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false and flips on each whole-screen button click. It is kept only here, so it must
     * stay in step with the layout the listener applies.
     */
    public boolean isFullscreen = false;

    public LandCourseDetailVideoVH(boolean canDub, CourseVideoListener videoListener, Activity activity) {
        super(canDub, videoListener, activity);
    }

    @Override
    public boolean isLandMode() {
        return true;
    }

    @Override
    public void setupVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The parent sets up the view first. The click listener set below then replaces any
        // handler the button already had, and it is skipped when videoView is null.
        super.setupVideoView();
        if (videoView != null) {
            videoView.getFZVideoActionView().wholeScreenButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3983, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The flag and icon change before the listener is notified, so it receives the
                    // new state: true after the first click, false after the second.
                    if (!isFullscreen) {
                        //全屏
                        isFullscreen = true;
                        videoView.getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.fz_lib_media_icon_full);
                    } else {
                        //默认状态
                        isFullscreen = false;
                        videoView.getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.lib_childbase_dub_icon_progressenlarge);
                    }
                    listener.onFullScreenChanged(isFullscreen);
                    // Click tracking runs on both the patched path and the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
