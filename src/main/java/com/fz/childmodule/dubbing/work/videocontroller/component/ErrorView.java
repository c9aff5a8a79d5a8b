/*
 * A failure overlay showing a cover thumbnail and a continue button. It hides itself at
 * construction. When the controller reports play state -1 it moves to the front, becomes visible
 * and mutes playback; state 0 hides it, and other states leave it as it is. Pressing continue
 * hides the overlay and asks the attached ControlWrapper to replay. dispatchTouchEvent stops the
 * parent from intercepting a touch until the finger moves past the touch slop. Taps therefore stay
 * with this view, while larger drags are handed back to the parent.
 */
package com.fz.childmodule.dubbing.work.videocontroller.component;

import com.fz.childmodule.dubbing.work.works.data.VideoData;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ErrorView extends LinearLayout implements IControlComponent {
   public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView thumb;
    /**
     * Set by attach. Both the continue button and onPlayStateChanged call into it, so attach has
     * to come before either of them.
     */
    public ControlWrapper controlWrapper;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        // attachToRoot is true, so the thumb and the continue button become children of this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.m_dub_dkplayer_layout_error_view, this, true);
        thumb = findViewById(R.id.thumb);
        // The listener hides the overlay first and then calls replay(false). A later state 0 would
        // also hide it through onPlayStateChanged.
        findViewById(R.id.tv_continue_play).setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7246, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                setVisibility(GONE);
                controlWrapper.replay(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Being clickable lets the overlay consume touches instead of passing them to the views
        // under it.
        setClickable(true);
    }

    /**
     * The item whose playback failed: its cover is shown behind the retry button.
     */
    public void setEntity(VideoData videoData) {
        // The method returns without loading anything when there is no data or the thumb view was
        // not found. CENTER_CROP fills the thumb and trims the overflow, unlike the FIT_CENTER
        // used by CompleteView.
        if (videoData == null || thumb == null) {
            return;
        }
        LoaderOptions options = new LoaderOptions();
        options.url = videoData.cover;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP};
        ImageLoader.getInstance().load(thumb, options);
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
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 7243, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // State -1 brings the overlay to the front, shows it and mutes playback. State 0 hides it.
        // Any other state leaves its visibility unchanged.
        if (playState == -1) {
            //提到最前面
            bringToFront();
            setVisibility(VISIBLE);
            // Checking first means setMute(true) is called only when playback is not already
            // muted. PrepareView unmutes again at state 1.
            if (!controlWrapper.isMute()) {
                controlWrapper.setMute(true);
            }
        } else if (playState == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int play) {

    }

    @Override
    public void setProgress(int duration, int currentPosition) {

    }

    /**
     * The point where the current touch went down, kept between events so ACTION_MOVE can measure
     * how far the finger has travelled.
     */
    public float downX;
    public float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7245, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // On the down event the parent is told not to intercept, so the gesture starts out
                // owned by this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(event.getX() - downX);
                float moveY = Math.abs(event.getY() - downY);
                // Example: with a scaled slop of 16 px, a move of 20 px on either axis hands
                // interception back to the parent, while 10 px on both axes keeps it here.
                if (moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop() || moveY > ViewConfiguration.get(getContext()).getScaledTouchSlop()){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

        }
       // After the tracking above, the event still goes through normal dispatch, so children such
       // as the continue button receive it.
       return super.dispatchTouchEvent(event);
    }
}
