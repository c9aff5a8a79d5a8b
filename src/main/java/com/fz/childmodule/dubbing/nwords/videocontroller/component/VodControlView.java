package com.fz.childmodule.dubbing.nwords.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;

/**
 * 点播控制器 of the new-words player: play/pause, seek bar and times; tells its Callback when the
 * user starts or pauses playback.
 */

public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    public ControlWrapper controlWrapper;
    public LinearLayout bottomContainer;
    public ImageView centerPlayImage;
    public SeekBar seekBar;
    public TextView totalTimeText;
    public TextView currTimeText;
    public ImageView playIcon;

    public ProgressBar bottomProgress;

    public Callback callback;

    /**
     * The work shown, passed back to the callback; null when the player shows no work.
     */
    public WorksFollowEntity followEntity;

    /**
     * Starts GONE and becomes visible only on play state 3. The layout comes from getLayoutId.
     */
    public VodControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        centerPlayImage = findViewById(R.id.center_play_image);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeText = findViewById(R.id.total_time);
        currTimeText = findViewById(R.id.curr_time);
        playIcon = findViewById(R.id.iv_play);
        playIcon.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        // Applies only up to API 22 (LOLLIPOP_MR1), where the seek bar height is forced to
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        centerPlayImage.setOnClickListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        centerPlayImage = findViewById(R.id.center_play_image);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeText = findViewById(R.id.total_time);
        currTimeText = findViewById(R.id.curr_time);
        playIcon = findViewById(R.id.iv_play);
        playIcon.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        centerPlayImage.setOnClickListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        centerPlayImage = findViewById(R.id.center_play_image);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeText = findViewById(R.id.total_time);
        currTimeText = findViewById(R.id.curr_time);
        playIcon = findViewById(R.id.iv_play);
        playIcon.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        centerPlayImage.setOnClickListener(this);
    }

    /**
     * A replacement layout must define every id looked up in the constructors. Otherwise
     * findViewById returns null and the first listener call throws.
     */
    public int getLayoutId() {
        return R.layout.m_dub_dkplayer_layout_vod_control_view;
    }

    @Override
    public void setControlWrapper(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * With showBottomProgress, the bottom container and the thin progress bar alternate. Controls
     * shown hides the bar. Controls hidden fades the bar in over 300 ms (alpha 0 to 1). Without
     * the flag, the bar is left untouched.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (showBottomProgress) {
                bottomProgress.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (showBottomProgress) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            // These states also zero both bars, so stale progress does not appear the next time
            // the view is shown.
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                centerPlayImage.setVisibility(GONE);
                playIcon.setSelected(true);
                // This picks the container or the thin bar from isShowing, the same split
                // onVisibilityChanged uses.
                if (showBottomProgress) {
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                // 开始刷新进度
                controlWrapper.startProgress();
                break;
            case 4:
                centerPlayImage.setVisibility(VISIBLE);
                playIcon.setSelected(false);
                centerPlayImage.setSelected(false);
                break;
            case 6:
            case 7:
                // The play icon is synced from the player instead of toggled.
                playIcon.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    /**
     * 是否正在拖动进度条
     */
    public boolean seeking;
    @Override
    public void onProgressUpdate(int duration, int position) {
        // Updates are dropped while the user drags, so the thumb is not pulled back to the playing
        // position.
        if (seeking) return;
        if (seekBar != null) {
            // The duration > 0 check avoids dividing by zero. An unknown or zero duration disables
            // seeking instead.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Computed in double. Example: position 30000, duration 120000, max 1000 gives
                // 250. bottomProgress receives the same value, so both bars need the same max.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // percent * 10 fits a max of 1000, e.g. 42% gives 420. At 95% or above, both bars show
            // fully buffered.
            if (percent >= 95) { // 缓冲到95%及以上时按全部缓冲显示
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTimeText != null) {
            totalTimeText.setText(PlayerUtils.formatTime(duration));
        }
        if (currTimeText != null) {
            currTimeText.setText(PlayerUtils.formatTime(position));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bottom controls and unlocking shows them, with no animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play || centerPlayImage == v) {
            if (controlWrapper.isPlaying()) {
                controlWrapper.pause();
                if (callback != null) {
                    callback.onPauseClick(followEntity);
                }
            } else {
                controlWrapper.start();
                if (callback != null) {
                    callback.onPlayClick(followEntity);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text. The actual seek waits for onStopTrackingTouch.
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // long arithmetic avoids int overflow. For example, a duration of 3,600,000 times progress
        // 1000 is 3.6e9, above Integer.MAX_VALUE.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeText != null) {
            currTimeText.setText(PlayerUtils.formatTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress refresh and auto fade-out stop during the drag, so the controls stay up and the
        // thumb is not overwritten.
        seeking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        // The seek is issued before seeking is cleared. Progress refresh and fade-out restart only
        // after that, so the next update is applied.
        controlWrapper.seekTo((int) newPosition);
        seeking = false;
        // 开始刷新进度
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    /**
     * Defaults to false, so the thin bottom bar is never shown by visibility or play-state changes
     * unless this is set.
     */
    public boolean showBottomProgress = false;

    @Override
    public void onPlayerStateChanged(int playerMode) {
        Activity activity = PlayerUtils.getActivity(getContext());
        // Same cutout rule as the title bar. It is applied to both the container and the thin bar
        // so they stay aligned. Other orientations keep the previous padding.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    public interface Callback {
        default void onFollowClick(WorksFollowEntity entity) {
        }

        default void onFollowChanged(boolean unselected, WorksFollowEntity entity) {
        }

        default void onPlayClick(WorksFollowEntity entity) {
        }

        default void onPauseClick(WorksFollowEntity entity) {
        }
    }
}
