/*
 * A pre-playback overlay holding a thumbnail, a start icon, a loading spinner, a play-time label
 * and a mobile-network warning. onPlayStateChanged drives what it shows. State 0 shows the
 * thumbnail alone, state 1 shows the spinner and unmutes, and state 8 shows the warning. States -1
 * and 3 to 7 hide the overlay, and any other value changes nothing. Unlike the other overlays, it
 * is not hidden at construction. The warning's continue button hides the warning, starts playback
 * through the attached controller and stores the click time with DubPreferenceHelper.
 */
package com.fz.childmodule.dubbing.work.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 准备播放界面
 */
public class PrepareView extends FrameLayout implements IControlComponent {
  public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by attach. The continue button and the state-1 mute check both call into it, so attach
     * has to come first.
     */
    public ControlWrapper controlWrapper;

    public ImageView thumb;
    public ImageView startPlay;
    public ProgressBar loadingProgress;
    public ConstraintLayout netWarningLayout;
    public TextView playTime;

    public PrepareView(@NonNull Context context) {
        this(context, null);

    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // There is no setVisibility(GONE) here, so the overlay is visible from the moment it is
        // created.
        LayoutInflater.from(getContext()).inflate(R.layout.m_dub_dkplayer_layout_prepare_view, this, true);
        thumb = findViewById(R.id.thumb);
        startPlay = findViewById(R.id.start_play);
        loadingProgress = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        playTime = findViewById(R.id.play_time);
        findViewById(R.id.tv_continue_play).setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7258, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The listener hides the warning before calling start, so it no longer covers the
                // video once playback begins.
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.getInstance();
                controlWrapper.start();
                // Stores the time of this click in milliseconds through setMobileNetTip.
                DubPreferenceHelper.instance.setMobileNetTip(System.currentTimeMillis());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 7255, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        switch (playState){

            // State 0 shows only the thumbnail, hiding the start icon, the spinner and the
            // warning.
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingProgress.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlay.setVisibility(GONE);
                thumb.setVisibility(VISIBLE);
                break;
            // State 1 shows the spinner and unmutes playback, reversing the mute that ErrorView
            // applies at state -1. The thumbnail keeps whatever visibility it already had.
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlay.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingProgress.setVisibility(VISIBLE);
                if(controlWrapper.isMute()) {
                    controlWrapper.setMute(false);
                }
                break;
            // State 8 adds the warning and leaves the other children as they were.
            case 8:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                bringToFront();
                break;
            // These states hide the whole overlay. States that are not listed, such as 2, leave it
            // unchanged.
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
        }




    }

    @Override
    public void onPlayerStateChanged(int play) {

    }

    @Override
    public void setProgress(int duration, int currentPosition) {

    }
}
