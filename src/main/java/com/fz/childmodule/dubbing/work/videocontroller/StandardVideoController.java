/*
 * Controls playback views on top of a gesture-aware player controller. Play-state callbacks switch
 * the loading bar so it shows only in states 6 and 1. Reaching state 3 also unmutes the player if
 * it is muted. Player state 10 stretches the view to fill its parent, and taps on the lock view
 * toggle the player lock.
 */
package com.fz.childmodule.dubbing.work.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videoplayer.controller.GestureVideoController;
import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;

/**
 * 播放器控制器
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Set in initView, so that must run before any play-state callback touches it.
     */
    public ProgressBar loadingBar;
    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_dub_dkplayer_layout_standard_controller;
    }

    @Override
    public void initView() {
        super.initView();
        // Lets ARouter fill any injected fields on this view before the loading bar is looked up.
        ARouter.getInstance().inject(this);
        loadingBar = findViewById(R.id.loading);
    }

    public void setCallback(Callback callback) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // States not listed here leave the loading bar's visibility as it was.
        switch (playState) {
            case 0:
                loadingBar.setVisibility(GONE);
                break;
            case 3:
                loadingBar.setVisibility(GONE);
                // Clears mute only when the player is muted, so state 3 always leaves sound on.
                if (controlWrapper.isMute()) {
                    controlWrapper.setMute(false);
                }
                break;
            case 4:
            case 2:
            case -1:
            case 7:
                loadingBar.setVisibility(GONE);
                break;
            case 6:
            case 1:
                loadingBar.setVisibility(VISIBLE);
                break;
            case 5:
                loadingBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case 10:
                // Replaces the layout params with a FrameLayout MATCH_PARENT pair in both
                // directions.
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                break;
        }
        // 结果未被使用，仅保留调用
        if (activity != null && isFullScreen()) {
            activity.getRequestedOrientation();
            PlayerUtils.dp2px(getContext(), 24);
            getCutoutHeight();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the lock view is handled here; clicks on other views do nothing. Each tap flips the
        // lock state read from the control wrapper.
        if (v.getId() == R.id.lock) {
            controlWrapper.setLocked(!controlWrapper.isLocked());
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        // Double taps keep the parent controller's behaviour unchanged.
        return super.onDoubleTap(e);
    }

    public interface Callback {
    }
}
