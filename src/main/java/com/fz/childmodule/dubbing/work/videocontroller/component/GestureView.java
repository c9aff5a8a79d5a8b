/*
 * A feedback overlay for swipe gestures. onStartSlide hides the controller's controls and shows
 * the center container at full opacity. The brightness, volume and position callbacks then fill in
 * its icon, text and progress bar, and onStopSlide fades the container out over 300 ms, hiding it
 * once the fade ends. Brightness and volume show the bar with a percentage, while a position
 * change hides the bar and picks a forward or rewind icon. Separately, onPlayStateChanged hides
 * the whole view for states 0, 8, 1, 2, -1 and 5, and shows it for any other state.
 */
package com.fz.childmodule.dubbing.work.videocontroller.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IGestureComponent;
import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 手势控制视图
 */
public class GestureView extends FrameLayout implements IGestureComponent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by attach. onStartSlide uses it to hide the controller.
     */
    public ControlWrapper controlWrapper;
    public ImageView icon;
    public ProgressBar progressBar;
    public TextView percentText;
    public LinearLayout centerContainer;

    public GestureView(@NonNull Context context) {
        this(context, null);

    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view stays hidden until a play state outside the hidden list arrives.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.m_dub_dkplayer_layout_gesture_control_view, this, true);
        icon = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pro_percent);
        percentText = findViewById(R.id.tv_percent);
        centerContainer = findViewById(R.id.center_container);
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
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 7252, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The listed cases fall through to a single GONE. For example, state 3 reaches default and
        // shows the view, while state 8 hides it.
        switch (playState) {
            case 0:
            case 8:
            case 1:
            case 2:
            case -1:
            case 5:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int play) {

    }

    @Override
    public void setProgress(int duration, int currentPosition) {

    }

    @Override
    public void onBrightnessChange(int percent) {
        if (PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 7250, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // onPositionChange may have hidden the bar, so it is shown again here.
        progressBar.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.dkplayer_ic_action_brightness);
        // percent + "" turns the int into text. For example, 45 shows "45" and sets the bar to 45
        // out of its maximum.
        percentText.setText(percent + "");
        progressBar.setProgress(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        if (PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 7251, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progressBar.setVisibility(VISIBLE);
        // Zero or below shows the volume-off icon. A value of 1 or more shows the volume-up icon.
        if (percent <= 0) {
            icon.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
        } else {
            icon.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
        }
        percentText.setText(percent + "");
        progressBar.setProgress(percent);
    }

    @Override
    public void onStartSlide() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Setting alpha back to 1 undoes the fade left by the previous onStopSlide, so the
        // container is fully opaque again.
        controlWrapper.hide();
        centerContainer.setVisibility(VISIBLE);
        centerContainer.setAlpha(1f);
    }

    @Override
    public void onPositionChange(int newPosition, int oldPosition, int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(newPosition), new Integer(oldPosition), new Integer(duration)}, this, changeQuickRedirect, false, 7249, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A seek shows times rather than a percentage, so the bar is hidden.
        progressBar.setVisibility(GONE);
        // Only a strictly larger new position picks fast forward. Equal positions get the rewind
        // icon.
        if (newPosition > oldPosition) {
            icon.setImageResource(R.drawable.dkplayer_ic_action_fast_forward);
        } else {
            icon.setImageResource(R.drawable.dkplayer_ic_action_fast_rewind);
        }
        // Both the new position and the total duration go through PlayerUtils.formatTime before
        // they are shown.
        final String newPositionStr = PlayerUtils.formatTime(newPosition);
        final String totalDurationStr = PlayerUtils.formatTime(duration);
        String playProgress = String.format("", newPositionStr, totalDurationStr);
        percentText.setText(playProgress);
    }

    @Override
    public void onStopSlide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setListener on the view's animator replaces any listener left from an earlier fade. The
        // container becomes GONE only when the 300 ms animation ends.
        centerContainer.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7253, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                centerContainer.setVisibility(GONE);
            }
        }).start();
    }
}
