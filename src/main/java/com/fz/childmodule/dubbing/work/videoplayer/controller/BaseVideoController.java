package com.fz.childmodule.dubbing.work.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the player's controllers: holds the control components, passes the player's states and
 * progress on to them, and shows and hides them (hiding again after a few seconds).
 */
public abstract class BaseVideoController extends FrameLayout implements IVideoController {

    /**
     * The player and this controller, for the components; null until set on a VideoView.
     */
    protected ControlWrapper controlWrapper;
    @Nullable
    protected Activity activity;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    /**
     * Whether the screen follows the phone's orientation in full screen.
     */
    protected boolean mEnableOrientation;
    private boolean mHasCutout;
    private int mCutoutHeight;
    private boolean mIsProgressing;
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private final Animation mShowAnim = new AlphaAnimation(0f, 1f);
    private final Animation mHideAnim = new AlphaAnimation(1f, 0f);

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        activity = PlayerUtils.getActivity(getContext());
        mShowAnim.setDuration(300);
        mHideAnim.setDuration(300);
    }

    /**
     * Layout of the controller's own views; 0 for none.
     */
    protected abstract int getLayoutId();

    /**
     * Called by VideoView.setVideoController.
     */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        controlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            attach(component);
        }
    }

    private void attach(IControlComponent component) {
        component.attach(controlWrapper);
        component.setControlWrapper(controlWrapper);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void addControlComponents(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * @param isPrivate true for a component whose view lies elsewhere (e.g. in a list row): it gets
     *                  the states but its view is not added to the controller
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) {
            return;
        }
        mControlComponents.put(component, isPrivate);
        if (controlWrapper != null) {
            attach(component);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            if (view.getParent() != null && view.getParent() != this) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getParent() == null) {
                addView(view, 0);
            }
        }
    }

    public void removeAllPrivateComponents() {
        Iterator<Map.Entry<IControlComponent, Boolean>> it = mControlComponents.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue()) {
                it.remove();
            }
        }
    }

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (controlWrapper == null) {
                return;
            }
            int duration = (int) controlWrapper.getDuration();
            int position = (int) controlWrapper.getCurrentPosition();
            for (IControlComponent component : mControlComponents.keySet()) {
                component.setProgress(duration, position);
                component.onProgressUpdate(duration, position);
            }
            if (mIsProgressing && controlWrapper.isPlaying()) {
                postDelayed(this, 1000 - position % 1000);
            } else {
                mIsProgressing = false;
            }
        }
    };

    @Override
    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    /**
     * The controls were locked or unlocked, after the components heard of it.
     */
    protected void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public void startProgress() {
        if (mIsProgressing) {
            return;
        }
        mIsProgressing = true;
        post(mShowProgress);
    }

    @Override
    public void stopProgress() {
        if (!mIsProgressing) {
            return;
        }
        removeCallbacks(mShowProgress);
        mIsProgressing = false;
    }

    @Override
    public void hide() {
        if (mShowing) {
            stopFadeOut();
            mShowing = false;
            notifyVisibility(false, mHideAnim);
        }
    }

    @Override
    public void show() {
        if (!mShowing) {
            mShowing = true;
            notifyVisibility(true, mShowAnim);
        }
        startFadeOut();
    }

    private void notifyVisibility(boolean isVisible, Animation anim) {
        handleVisibilityChanged(isVisible, anim);
        onVisibilityChanged(isVisible, anim);
    }

    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mIsLocked) {
            for (IControlComponent component : mControlComponents.keySet()) {
                component.onVisibilityChanged(isVisible, anim);
            }
        }
    }

    @Override
    public void handleVisibilityChanged() {
        handleVisibilityChanged(mShowing, mShowing ? mShowAnim : mHideAnim);
    }

    /**
     * The controls were shown or hidden, after the components heard of it.
     */
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    public boolean isFullScreen() {
        return controlWrapper != null && controlWrapper.isFullScreen();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkCutout();
    }

    private void checkCutout() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        mHasCutout = cutout != null;
        mCutoutHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    @Override
    public boolean hasCutout() {
        return mHasCutout;
    }

    @Override
    public int getCutoutHeight() {
        return mCutoutHeight;
    }

    /**
     * Called by the VideoView with one of VideoView.STATE_*.
     */
    public void setPlayState(int playState) {
        onPlayStateChanged(playState);
    }

    /**
     * Called by the VideoView with one of VideoView.PLAYER_*.
     */
    public void setPlayerState(int playerState) {
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case 0: // idle
                mIsLocked = false;
                mShowing = false;
                removeAllPrivateComponents();
                stopProgress();
                stopFadeOut();
                break;
            case 3: // playing
                startProgress();
                break;
            case 5: // playback completed
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                stopFadeOut();
                break;
            case -1: // error
                mShowing = false;
                stopProgress();
                stopFadeOut();
                break;
            default:
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
        boolean fullScreen = playerState == 11;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayerStateChanged(playerState);
            component.onScreenModeChanged(playerState);
            component.onFullScreenChanged(fullScreen);
        }
    }
}
