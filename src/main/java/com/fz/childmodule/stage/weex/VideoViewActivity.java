/*
 * Plays one video URL full screen. createJump stores the URL in the static videoUrl and returns a
 * plain Intent. onCreate inflates the layout, styles the status bar, builds the player through
 * getVideoView and loads videoUrl. The player's listener closes the activity when it reports
 * visibility 101, the same id that the back icon is registered under.
 */
package com.fz.childmodule.stage.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZSystemBarUtils;

/**
 * Description: 视频播放界面
 */

public class VideoViewActivity extends BaseActivity {

    public LinearLayout videoContainer;
    public FZVideoView videoView;

    /**
     * Set only by createJump and read in onCreate; a second createJump before launch replaces the
     * URL.
     */
    public static String videoUrl;

    /**
     * The returned Intent carries no extras; the URL reaches the activity through videoUrl.
     */
    public static Intent createJump(Context context, String url) {
        videoUrl = url;
        return new Intent(context, VideoViewActivity.class);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_video_view);
        // Must be assigned before getVideoView, which adds the player into this container.
        videoContainer = findViewById(R.id.ll_video);
        FZSystemBarUtils.setImmersive(this);
        FZSystemBarUtils.setStatusBarColor(this, 0);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        videoView = getVideoView();
        // Loads videoUrl; the other two arguments are passed as empty strings.
        videoView.prepareAndLoad(videoUrl, "", "");
    }

    private FZVideoView getVideoView() {
        if (videoView != null) {
            videoView = null;
        }

        // Registers the back icon under id 101, the value the listener below treats as a request
        // to close.
        FZVideoView.Builder builder = new FZVideoView.Builder()
                .addIconResource(101, R.drawable.nav_icon_back_white02);
        builder.fitsSystemWindows = true;
        builder.screenType = 1;
        builder.useMediaSdkUrl = false;
        builder.fullscreenEnabled = true;
        builder.definitionEnabled = true;
        builder.orientationSensorEnabled = false;
        builder.videoListener = new FZVideoViewListener() {
            @Override
            public void onViewVisibilityChanged(View v, int visibility) {
                // Visibility 101 matches the back icon id, so this branch finishes the activity.
                if (visibility == 101) {
                    finish();
                }
            }

            // Position, duration and URL changes are ignored by this page.
            @Override
            public void onPositionChanged(int position) {

            }

            @Override
            public void onDurationChanged(int duration, int millisecond) {

            }

            @Override
            public void onUrlChanged(String url) {

            }
        };
        videoView = builder.build(this);
        // The shared setup runs on the built view before it is added to the container.
        FZVideoViewUtils.setupVideoView(videoView);
        videoContainer.addView(videoView);
        return videoView;
    }
}
