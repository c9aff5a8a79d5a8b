package com.fz.childmodule.dubbing.work.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Controller with touch gestures: a tap shows or hides the controls, a double tap plays or
 * pauses, and in full screen a horizontal slide seeks while a vertical one changes brightness
 * (left half) or volume (right half).
 */
public abstract class GestureVideoController extends BaseVideoController implements
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener {

    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    private boolean mIsGestureEnabled = true;
    private boolean mIsDoubleTapTogglePlayEnabled = true;
    private boolean mFirstTouch;
    private boolean mChangePosition;
    private boolean mChangeBrightness;
    private boolean mChangeVolume;
    private int mStreamVolume;
    private float mBrightness;
    private int mSeekPosition = -1;

    public GestureVideoController(@NonNull Context context) {
        super(context);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mGestureDetector = new GestureDetector(getContext(), this);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mGestureDetector.onTouchEvent(event)) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stopSlide();
                if (mSeekPosition >= 0 && controlWrapper != null) {
                    controlWrapper.seekTo(mSeekPosition);
                    mSeekPosition = -1;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void stopSlide() {
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onStopSlide();
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (controlWrapper == null || !isFullScreen()) {
            return true;
        }
        mStreamVolume = mAudioManager == null ? 0 : mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Activity activity = this.activity;
        mBrightness = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
        mFirstTouch = true;
        mChangePosition = false;
        mChangeBrightness = false;
        mChangeVolume = false;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (controlWrapper != null) {
            controlWrapper.toggleShowState();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mIsDoubleTapTogglePlayEnabled && !isLocked() && controlWrapper != null) {
            controlWrapper.togglePlay();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (controlWrapper == null || !mIsGestureEnabled || isLocked() || !isFullScreen() || e1 == null) {
            return false;
        }
        float deltaX = e1.getX() - e2.getX();
        float deltaY = e1.getY() - e2.getY();
        if (mFirstTouch) {
            mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY);
            if (!mChangePosition) {
                if (e2.getX() > getMeasuredWidth() / 2f) {
                    mChangeVolume = true;
                } else {
                    mChangeBrightness = true;
                }
            }
            for (IControlComponent component : mControlComponents.keySet()) {
                if (component instanceof IGestureComponent) {
                    ((IGestureComponent) component).onStartSlide();
                }
            }
            mFirstTouch = false;
        }
        if (mChangePosition) {
            slideToChangePosition(deltaX);
        } else if (mChangeBrightness) {
            slideToChangeBrightness(deltaY);
        } else if (mChangeVolume) {
            slideToChangeVolume(deltaY);
        }
        return true;
    }

    private void slideToChangePosition(float deltaX) {
        int width = getMeasuredWidth();
        int duration = (int) controlWrapper.getDuration();
        int currentPosition = (int) controlWrapper.getCurrentPosition();
        if (width == 0 || duration <= 0) {
            return;
        }
        int position = (int) (-deltaX / width * 120000 + currentPosition);
        position = Math.max(0, Math.min(duration, position));
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onPositionChange(position, currentPosition, duration);
            }
        }
        mSeekPosition = position;
    }

    private void slideToChangeBrightness(float deltaY) {
        if (activity == null || getMeasuredHeight() == 0) {
            return;
        }
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        if (mBrightness == -1.0f) {
            mBrightness = 0.5f;
        }
        float brightness = deltaY * 2 / getMeasuredHeight() + mBrightness;
        brightness = Math.max(0f, Math.min(1f, brightness));
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
        int percent = (int) (brightness * 100);
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onBrightnessChange(percent);
            }
        }
    }

    private void slideToChangeVolume(float deltaY) {
        if (mAudioManager == null || getMeasuredHeight() == 0) {
            return;
        }
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float deltaV = deltaY * 2 / getMeasuredHeight() * streamMaxVolume;
        float index = Math.max(0, Math.min(streamMaxVolume, mStreamVolume + deltaV));
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) index, 0);
        int percent = streamMaxVolume == 0 ? 0 : (int) (index / streamMaxVolume * 100);
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onVolumeChange(percent);
            }
        }
    }
}
