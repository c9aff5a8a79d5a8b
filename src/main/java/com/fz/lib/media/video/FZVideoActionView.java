/*
 * Drives the playback controls laid over a video: top and bottom bars, a center play button, a
 * seek bar with time labels, a cover, a progress layout, a watermark and a definition switcher.
 * The host reports player state through setVideoStatus, which swaps icons, starts or stops a
 * self-reposting loop that polls VideoActionListener for the position, and shows the controls. The
 * controls hide again after hideDelayMs because the view posts itself as that Runnable. Clicks
 * leave as action codes and seek drags as tracking events through the same listener. Child views
 * are bound in onFinishInflate, so most setters need the inflated layout.
 */
package com.fz.lib.media.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.fz.lib.media.player.FZBasePlayer;
import com.fz.lib.media.utils.FZMediaUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for its own child buttons and as the seek bar's listener. It is also
 * the Runnable whose run hides the controls: showControls posts it, and hideControls or
 * cancelAutoHide removes it.
 */
public class FZVideoActionView extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Runnable {

    /**
     * Hot-patch redirect read by the PatchProxy guards in this class and its nested anonymous
     * classes. When a patch reports that it supports a method, the guard returns the patched
     * result and skips the body; otherwise the body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When true, showControls does not reveal the center play button, and setPlayCenterViewVisible
     * turns VISIBLE into GONE.
     */
    public boolean alwaysHidePlayIcon;
    /**
     * Governs both bars. showControls checks it before animating either the bottom or the top bar
     * in, and setAlwaysHideBottomBar hides both.
     */
    public boolean alwaysHideBottomBar;
    /**
     * Set by setWaterInfo and cleared by removeWaterMark. When true, the status-9 branch of
     * setVideoStatus shows the watermark and delays the play icon refresh.
     */
    public boolean hasWaterMark;
    /**
     * When true, showControls shows the lock back button and hideControls leaves it alone, so it
     * stays up across hides. When false, hideControls removes it.
     */
    public boolean lockBackVisible;


    public RelativeLayout topBar, bottomBar;
    public ImageView backButton, lockBackButton, wholeScreenButton, rightAction1Button, rightAction2Button;
    public TextView titleView;
    public ImageView playControlButton;
    public TextView playedTimeView, drawTimeView, totalTimeView, definitionView;
    public SeekBar seekBar;
    public ImageView coverView;
    public LinearLayout progressLayout;
    public ImageView definitionSwitchView;
    public FZVideoWaterMarkView waterMarkView;
    public ImageView progressView;
    public ImageView playCenterView;
    public ImageView rightCenterButton;

    /**
     * Custom drawable ids. A value of 0 or below makes each use site fall back to the library's
     * default play, pause or big play drawable.
     */
    public int playIcon, pauseIcon, playCenterIcon;

    /**
     * Set by the host and possibly null, which the status and icon code checks for. It supplies
     * the player used for the duration and play state, and the screen geometry for the definition
     * popup.
     */
    public FZVideoView videoView;

    public VideoActionListener actionListener;
    public GestureDetector gestureDetector;

    /**
     * One builder backs the formatter, so formatTime empties it before each use. Without that,
     * each result would carry the text of every earlier call.
     */
    public StringBuilder timeBuilder;
    public Formatter timeFormatter;

    /**
     * The definition shown on the label. While it is STANDARD, showProgress starts no downgrade
     * timer, because the step-down has nothing lower.
     */
    public FZVideoDefinition currentDefinition = FZVideoDefinition.STANDARD;
    public DefinitionSelectPopupWindow definitionPopup;

    public TopBarChangedListener topBarListener;
    public BottomBarChangedListener bottomBarListener;

    /**
     * Auto-hide delay after showControls (5 s by default) and loading time before a downgrade to a
     * lower definition (15 s by default). Their setters affect only schedules made afterwards.
     */
    public long hideDelayMs = 5000, definitionSwitchDelayMs = 1000 * 15;
    /**
     * progressIntervalMs spaces the progress polls. maxProgress mirrors the last seek bar maximum
     * so the status-9 branch can fill the bar to its end.
     */
    public int progressIntervalMs = 500, maxProgress;

    /**
     * Definitions the video offers, each with its data. The url overload of setCurrentDefinition
     * searches it, the downgrade task reads from it, and the popup is built with it.
     */
    public Map<FZVideoDefinition, FZVideoData> definitionMap;
    public int lastStatus, extraState;

    /**
     * Background timer for the definition downgrade. At most one is kept, because showProgress
     * cancels the old one first, and hideProgress cancels it when loading ends.
     */
    public Timer progressTimer;
    /**
     * Created in initViews. Until then, scheduleProgressUpdate and stopProgressUpdates do nothing
     * for the null progress runnable.
     */
    public UpdateProgressRunnable progressRunnable;
    public WaterMarkRunnable waterMarkRunnable;

    public FZVideoActionView(Context context) {
        super(context);
    }

    public FZVideoActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZVideoActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setFitsSystem(boolean fitsSystem) {
    }

    /**
     * Children exist only once the layout is inflated, so they are looked up here. The view fields
     * stay null until this has run.
     */
    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        initViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30085, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Before initViews the detector is null and the RelativeLayout default applies.
        // Afterwards, the detector's result decides whether the event counts as consumed.
        return gestureDetector != null ? gestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30117, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only user drags relabel the played time here. The progress loop sets its own label after
        // setProgress, and the actual seek is left to the listener once tracking stops.
        if (fromUser) {
            setPlayedTime(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30118, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tells the listener a drag has begun, then halts the progress loop so a polled position
        // does not pull the thumb back while the finger moves it.
        if (actionListener != null) {
            actionListener.onSeekTrackingChanged(true, seekBar);
        }
        stopProgressUpdates();
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30119, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            if (actionListener != null) {
                actionListener.onSeekTrackingChanged(false, seekBar);
            }
            // Restarts the loop one interval after release rather than at once. Nothing needs
            // removing first, because onStartTrackingTouch stopped the loop when the drag began.
            postDelayed(progressRunnable, progressIntervalMs);
        }
        // Runs outside the guard, so the analytics helper sees the release even when a patch
        // handles the method.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    //显示标题，中间播放按钮和底部栏
    public void showControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (topBarListener != null) {
            topBarListener.onShown();
        }
        if (bottomBarListener != null) {
            bottomBarListener.onShown();
        }
        // Bars animate in only from GONE, so repeated calls while they are up do not replay the
        // slide-in.
        if (bottomBar.getVisibility() == GONE && !alwaysHideBottomBar) {
            bottomBar.clearAnimation();
            Animation bottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_bottom_bar_in);
            bottomBar.setVisibility(VISIBLE);
            bottomBar.startAnimation(bottomIn);
        }
        // The top bar is gated by the same alwaysHideBottomBar flag as the bottom bar.
        if (topBar.getVisibility() == GONE && !alwaysHideBottomBar) {
            topBar.clearAnimation();
            Animation topIn = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_top_bar_in);
            topBar.setVisibility(VISIBLE);
            topBar.startAnimation(topIn);
        }
        if (lockBackVisible) {
            lockBackButton.setVisibility(VISIBLE);
        }
        if (!alwaysHidePlayIcon) {
            playCenterView.setVisibility(VISIBLE);
        }
        // A right center button set to GONE stays hidden. hideControls leaves it INVISIBLE, which
        // passes this check, so it fades back in here.
        if (rightCenterButton.getVisibility() != GONE) {
            View view = rightCenterButton;
            //淡入显示
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30138, new Class[]{View.class}, Void.TYPE).isSupported) {
                view.setVisibility(VISIBLE);
                // Fades from fully transparent to opaque over 500 ms.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(500);
                view.startAnimation(fadeIn);
            }
        }
        // Removing the pending hide before posting restarts the countdown, so the controls stay up
        // for a full hideDelayMs after the latest call, not the first.
        removeCallbacks(this);
        postDelayed(this, hideDelayMs);
    }

    //隐藏标题，中间播放按钮和底部栏
    public void hideControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listeners hear onHidden on every call, even when the bars are already down and nothing
        // below runs.
        if (topBarListener != null) {
            topBarListener.onHidden();
        }
        if (bottomBarListener != null) {
            bottomBarListener.onHidden();
        }
        // The top bar, the lock and center buttons and the timer removal are all handled only when
        // the bottom bar is VISIBLE, so the bottom bar's state stands for the whole overlay.
        if (bottomBar.getVisibility() == VISIBLE) {
            bottomBar.clearAnimation();
            Animation bottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_bottom_bar_out);
            // The bar stays VISIBLE while it slides out and becomes GONE only when the animation
            // ends. Setting GONE first would stop it from being drawn, so the animation would not
            // be seen.
            bottomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30150, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    bottomBar.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bottomBar.startAnimation(bottomOut);
            topBar.clearAnimation();
            Animation topOut = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_top_bar_out);
            topOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30151, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    topBar.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            topBar.startAnimation(topOut);
            // With lockBackVisible set, the lock back button stays on screen while everything else
            // hides.
            if (!lockBackVisible) {
                lockBackButton.setVisibility(GONE);
            }
            // The center play button disappears at once, without animation.
            playCenterView.setVisibility(GONE);
            if (rightCenterButton.getVisibility() != GONE) {
                View view = rightCenterButton;
                //淡出隐藏
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30139, new Class[]{View.class}, Void.TYPE).isSupported) {
                    AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                    fadeOut.setDuration(500);
                    // This listener makes the button INVISIBLE, not GONE, once the 500 ms fade
                    // ends.
                    fadeOut.setAnimationListener(new FZVideoActionView$7(this, view));
                    view.startAnimation(fadeOut);
                }
            }
            // The pending auto-hide is dropped because the controls are already going down; the
            // next showControls posts a new one.
            removeCallbacks(this);
        }
    }

    /**
     * Maps a numeric player status onto the overlay. Only 2, 3, 4 and 9 have branches; any other
     * value leaves everything as it is.
     */
    public void setVideoStatus(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 30092, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Status 4 shows the big play icon in the center, stops the progress loop and shows the
        // play icon on the small button.
        if (status == 4) {
            playCenterView.setImageResource(playCenterIcon > 0 ? playCenterIcon : R.drawable.fz_lib_media_icon_play_big);
            stopProgressUpdates();
            playControlButton.setImageResource(playIcon > 0 ? playIcon : R.drawable.fz_lib_media_icon_play);
        } else if (status == 3) {
            // Status 3 posts the loop at once for an immediate position read, sets the center
            // image to the lib_media_trans color resource, hides the watermark and shows pause on
            // the small button.
            scheduleProgressUpdate(0);
            playCenterView.setImageResource(R.color.lib_media_trans);
            waterMarkView.setVisibility(GONE);
            playControlButton.setImageResource(pauseIcon > 0 ? pauseIcon : R.drawable.fz_lib_media_icon_suspend);
        } else if (status == 2) {
            // Status 2 waits one interval before the first poll. The duration read from the player
            // then sets both the seek bar maximum and the total time label.
            scheduleProgressUpdate(progressIntervalMs);
            if (videoView != null && videoView.videoPlayer != null) {
                // Skipped when no video view or player is attached, which leaves the previous
                // maximum and total in place.
                setMaxProgress(videoView.videoPlayer.getDuration());
                setTotalTime(videoView.videoPlayer.getDuration());
            }
            playCenterView.setImageResource(R.color.lib_media_trans);
            playControlButton.setImageResource(pauseIcon > 0 ? pauseIcon : R.drawable.fz_lib_media_icon_suspend);
            // Hides the progress layout, which also cancels any pending definition downgrade
            // timer.
            hideProgress();
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30091, new Class[0], Void.TYPE).isSupported) {
                try {
                    // The cover fades out and becomes GONE when the animation ends. If loading or
                    // starting the animation throws, the cover is hidden at once instead.
                    coverView.clearAnimation();
                    Animation coverHide = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_cover_hide);
                    coverHide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30146, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            coverView.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    coverView.startAnimation(coverHide);
                } catch (Exception e) {
                    coverView.setVisibility(GONE);
                }
            }
            // Entering this state brings the controls up, which also starts their auto-hide
            // countdown.
            showControls();
        } else if (status == 9) {
            // Status 9 stops the loop and pins the seek bar to the stored maxProgress, so the bar
            // ends full even if the last poll fell short of the duration.
            playCenterView.setImageResource(playCenterIcon > 0 ? playCenterIcon : R.drawable.fz_lib_media_icon_play_big);
            stopProgressUpdates();
            seekBar.setProgress(maxProgress);
            // The played label is copied from the total label only when the two differ; for
            // example, "01:58" becomes "02:00".
            if (!playedTimeView.getText().toString().equals(totalTimeView.getText().toString())) {
                playedTimeView.setText(totalTimeView.getText());
            }
            // With a watermark, the play button refresh waits 1900 ms, after which
            // WaterMarkRunnable sets the icon from the player's play state. Without one, the play
            // icon is set at once.
            if (hasWaterMark) {
                waterMarkView.show();
                postDelayed(waterMarkRunnable, 1900L);
            } else {
                playControlButton.setImageResource(playIcon > 0 ? playIcon : R.drawable.fz_lib_media_icon_play);
            }
        }
    }

    /**
     * Hides the progress layout and stops its animation. Exceptions, such as those from views not
     * yet bound, are logged rather than thrown.
     */
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            progressLayout.setVisibility(GONE);
            progressView.clearAnimation();
            // Cancelling the timer here means a video that finishes loading before
            // definitionSwitchDelayMs is never downgraded.
            cancelProgressTimer();
        } catch (Exception e) {
            String simpleName = FZVideoActionView.class.getSimpleName();
            Log.e(simpleName, "hideProgress-error: " + e.getMessage());
        }
    }

    /**
     * Shows the progress layout with its animation. When the definition is above STANDARD and
     * Wi-Fi is not connected, it also arms a one-shot timer that steps the definition down one
     * level after definitionSwitchDelayMs.
     */
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            progressLayout.setVisibility(View.VISIBLE);
            progressView.clearAnimation();
            Animation progress = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_progress);
            progressView.startAnimation(progress);
            // No timer is started when the definition is already STANDARD or Wi-Fi is connected.
            // The third condition also returns when a patch handles the timer setup.
            if (currentDefinition == FZVideoDefinition.STANDARD || FZMediaUtils.isWifiConnected(getContext())
                    || PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30095, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            //加载超时后提示并切换为低一级清晰度
            cancelProgressTimer();
            // The earlier timer was cancelled just above, so repeated calls keep a single pending
            // downgrade. The task runs on the Timer's own thread, not the UI thread.
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30147, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // A null switch view ends the task, since all UI work below is posted through
                    // it.
                    if (definitionSwitchView == null) {
                        return;
                    }
                    FZVideoDefinition current = currentDefinition;
                    // Steps down one level: SUPER gives HEIGHT and HEIGHT gives STANDARD. STANDARD
                    // or any other value gives null, and the task ends without a switch.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{FZVideoActionView.this, current}, null, changeQuickRedirect, true, 30142, new Class[]{FZVideoActionView.class, FZVideoDefinition.class}, FZVideoDefinition.class);
                    FZVideoDefinition lower;
                    if (result.isSupported) {
                        lower = (FZVideoDefinition) result.result;
                    } else {
                        lower = null;
                        if (current == FZVideoDefinition.SUPER) {
                            lower = FZVideoDefinition.HEIGHT;
                        } else if (current == FZVideoDefinition.HEIGHT) {
                            lower = FZVideoDefinition.STANDARD;
                        }
                    }
                    if (lower == null) {
                        return;
                    }
                    final FZVideoDefinition definition = lower;
                    // View changes have to run on the UI thread, so they are posted through the
                    // switch view instead of being done on the timer thread.
                    definitionSwitchView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30148, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            definitionSwitchView.setVisibility(VISIBLE);
                            // Looks up the lower definition's entry in definitionMap and passes
                            // its definition field to setCurrentDefinition, so the map must
                            // contain that entry. In the shown overloads, this changes only the
                            // label and currentDefinition.
                            setCurrentDefinition(definitionMap.get(definition).definition);
                        }
                    });
                    // Hides the switch indicator again 2000 ms after this post from the timer
                    // thread.
                    definitionSwitchView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30149, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            if (definitionSwitchView != null) {
                                definitionSwitchView.setVisibility(GONE);
                            }
                        }
                    }, 2000);
                }
            }, definitionSwitchDelayMs);
        } catch (Exception e) {
            String simpleName = FZVideoActionView.class.getSimpleName();
            Log.e(simpleName, "showProgress-error: " + e.getMessage());
        }
    }

    /**
     * Stores the definition and sets the label text. A definition other than the three known ones
     * is stored but leaves the label unchanged.
     */
    public void setCurrentDefinition(FZVideoDefinition definition) {
        if (PatchProxy.proxy(new Object[]{definition}, this, changeQuickRedirect, false, 30126, new Class[]{FZVideoDefinition.class}, Void.TYPE).isSupported) {
            return;
        }
        currentDefinition = definition;
        if (definition == FZVideoDefinition.STANDARD) {
            definitionView.setText("标清");
        } else if (definition == FZVideoDefinition.HEIGHT) {
            definitionView.setText("高清");
        } else if (definition == FZVideoDefinition.SUPER) {
            definitionView.setText("超清");
        }
    }

    /**
     * Finds the first entry whose url equals the given one and applies its key. With no map or no
     * match, nothing changes. Every entry needs a non-null url for the comparison.
     */
    public void setCurrentDefinition(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 30127, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (definitionMap == null) {
            return;
        }
        for (Map.Entry<FZVideoDefinition, FZVideoData> entry : definitionMap.entrySet()) {
            if (entry.getValue().url.equals(url)) {
                setCurrentDefinition(entry.getKey());
                break;
            }
        }
    }

    /**
     * Marks that a watermark exists and loads its data while keeping it hidden. It is shown only
     * when status 9 arrives.
     */
    public void setWaterInfo(FZVideoWaterMarkInfo waterInfo) {
        if (PatchProxy.proxy(new Object[]{waterInfo}, this, changeQuickRedirect, false, 30103, new Class[]{FZVideoWaterMarkInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        hasWaterMark = true;
        waterMarkView.hide();
        waterMarkView.setWaterInfo(waterInfo);
    }

    /**
     * Makes the cover visible at once and asks the SDK's image loader to fill it from the given
     * cover string.
     */
    public void showCover(String cover) {
        if (PatchProxy.proxy(new Object[]{cover}, this, changeQuickRedirect, false, 30089, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        coverView.setVisibility(View.VISIBLE);
        FZMediaSDK.getInstance().loadImage(this, coverView, cover, false, 0, R.color.lib_media_c3);
    }

    /**
     * Removes the pending poll from the message queue. Because each poll posts the next one,
     * removing it ends the loop.
     */
    public void stopProgressUpdates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressRunnable != null) {
            removeCallbacks(progressRunnable);
        }
    }

    /**
     * Restarts the loop. The pending poll is removed first so two chains never run side by side.
     * The next poll is then posted after delayMs, or at once for 0 or a negative delay.
     */
    public void scheduleProgressUpdate(int delayMs) {
        if (PatchProxy.proxy(new Object[]{new Integer(delayMs)}, this, changeQuickRedirect, false, 30115, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (progressRunnable == null) {
            return;
        }
        stopProgressUpdates();
        if (delayMs > 0) {
            postDelayed(progressRunnable, delayMs);
        } else {
            post(progressRunnable);
        }
    }

    /**
     * Cancels and forgets the downgrade timer. With no timer, it does nothing.
     */
    public void cancelProgressTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public void setVideoView(FZVideoView videoView) {
        this.videoView = videoView;
    }

    public void setSeekBarEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30104, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        seekBar.setEnabled(enable);
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 30108, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setLockBack(boolean visible) {
        lockBackVisible = visible;
    }

    /**
     * Formats milliseconds as minutes and seconds, adding hours only from one hour up. For
     * example, 125000 gives "02:05", and 3725000 gives 3725 s, that is 1 h 2 min 5 s, shown as
     * "1:02:05".
     */
    public final String formatTime(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 30120, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Integer division truncates, so 59999 ms shows as "00:59".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        timeBuilder.setLength(0);
        // Formatter.format returns the formatter itself, and its toString is the builder's whole
        // content, which is why the builder is reset above.
        return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public void setPlayedTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 30110, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        playedTimeView.setText(formatTime(time));
    }

    public void setTotalTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 30112, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        totalTimeView.setText(formatTime(time));
    }

    public void setDrawVisText(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30111, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        drawTimeView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 30113, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        seekBar.setProgress(progress);
    }

    public void setMaxProgress(int maxProgress) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxProgress)}, this, changeQuickRedirect, false, 30114, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.maxProgress = maxProgress;
        seekBar.setMax(maxProgress);
    }

    /**
     * Stored for later status changes and also applied at once when the view is bound, even if the
     * current state had cleared the center image.
     */
    public void setPlayCenterIcon(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30133, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        playCenterIcon = resId;
        if (playCenterView != null) {
            playCenterView.setImageResource(resId);
        }
    }

    /**
     * A failure to load the drawable, such as an unknown id, is swallowed and the previous
     * drawable stays.
     */
    public void setProgressDrawable(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30135, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            seekBar.setProgressDrawable(getContext().getResources().getDrawable(resId));
        } catch (Exception e) {
        }
    }

    /**
     * Same silent fallback as setProgressDrawable, here for the thumb.
     */
    public void setProgressThumb(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30136, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            seekBar.setThumb(getContext().getResources().getDrawable(resId));
        } catch (Exception e) {
        }
    }

    public void setTopBarChangedListener(TopBarChangedListener topBarListener) {
        this.topBarListener = topBarListener;
    }

    public void setBottomBarChangedListener(BottomBarChangedListener bottomBarListener) {
        this.bottomBarListener = bottomBarListener;
    }

    public void setListener(VideoActionListener listener) {
        this.actionListener = listener;
    }

    public void setHideDelay(long delayMs) {
        hideDelayMs = delayMs;
    }

    public void setDefinitionSwitchDelay(long delayMs) {
        definitionSwitchDelayMs = delayMs;
    }

    public long getHideDelay() {
        return hideDelayMs;
    }

    public long getDefinitionSwitchDelay() {
        return definitionSwitchDelayMs;
    }

    /**
     * Setting the flag hides the center button at once when it is bound. Clearing the flag does
     * not show the button again; the next showControls does.
     */
    public void setAlwaysHidePlayIcon(boolean alwaysHidePlayIcon) {
        if (PatchProxy.proxy(new Object[]{new Byte(alwaysHidePlayIcon ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30141, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.alwaysHidePlayIcon = alwaysHidePlayIcon;
        if (this.alwaysHidePlayIcon) {
            if (playCenterView != null) {
                playCenterView.setVisibility(GONE);
            }
        }
    }

    public boolean getAlwaysHidePlayIcon() {
        return this.alwaysHidePlayIcon;
    }
    /**
     * When set on a bound view, hides both bars at once, without animations or listener calls.
     * Clearing the flag leaves them hidden until showControls runs.
     */
    public void setAlwaysHideBottomBar(boolean alwaysHideBottomBar) {
        if (PatchProxy.proxy(new Object[]{new Byte(alwaysHideBottomBar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30140, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.alwaysHideBottomBar = alwaysHideBottomBar;
        if (this.alwaysHideBottomBar) {
            if (bottomBar != null) {
                bottomBar.setVisibility(GONE);
                topBar.setVisibility(GONE);
            }
        }
    }

    public boolean getAlwaysHideBottomBar() {
        return this.alwaysHideBottomBar;
    }

    /**
     * Ignored before inflation, while definitionView is still null.
     */
    public void setDefinitionBg(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30131, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (definitionView != null) {
            definitionView.setBackgroundResource(resId);
        }
    }


    //加载布局
    private void initViews() {
        // Binds every child by id. Each id must exist in the inflated layout, since most lookups
        // are used immediately.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30084, new Class[0], Void.TYPE).isSupported) {
            // Built before anything that could call formatTime.
            timeBuilder = new StringBuilder();
            timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

            topBar = (RelativeLayout) findViewById(R.id.viewTopBar);
            // Giving the bars click listeners makes them clickable, so a tap on a bar is consumed
            // by it. onClick has no branch for the bars, nor for right action 2.
            topBar.setOnClickListener(this);
            bottomBar = (RelativeLayout) findViewById(R.id.viewBottomBar);
            bottomBar.setOnClickListener(this);
            backButton = (ImageView) findViewById(R.id.video_back);
            backButton.setOnClickListener(this);
            lockBackButton = (ImageView) findViewById(R.id.video_lock_back);
            lockBackButton.setOnClickListener(this);
            wholeScreenButton = (ImageView) findViewById(R.id.video_whole_screen);
            wholeScreenButton.setOnClickListener(this);
            rightAction1Button = (ImageView) findViewById(R.id.video_right_action1);
            rightAction1Button.setOnClickListener(this);
            rightAction2Button = (ImageView) findViewById(R.id.video_right_action2);
            rightAction2Button.setOnClickListener(this);
            titleView = (TextView) findViewById(R.id.video_title);
            playControlButton = (ImageView) findViewById(R.id.video_play_control);
            playControlButton.setOnClickListener(this);
            playedTimeView = (TextView) findViewById(R.id.video_played_time);
            drawTimeView = (TextView) findViewById(R.id.mDrawTime);
            totalTimeView = (TextView) findViewById(R.id.video_total_time);
            definitionView = (TextView) findViewById(R.id.video_definition);
            seekBar = (SeekBar) findViewById(R.id.video_hSeekBar);
            seekBar.setOnSeekBarChangeListener(this);
            coverView = (ImageView) findViewById(R.id.imgCover);
            progressLayout = (LinearLayout) findViewById(R.id.viewProgress);
            definitionSwitchView = (ImageView) findViewById(R.id.imgSwithDefinition);
            waterMarkView = (FZVideoWaterMarkView) findViewById(R.id.viewWaterMark);
            progressView = (ImageView) findViewById(R.id.imgProgress);
            playCenterView = (ImageView) findViewById(R.id.imgPlay);
            rightCenterButton = (ImageView) findViewById(R.id.imgRightCenter);
            rightCenterButton.setOnClickListener(this);
            playCenterView.setOnClickListener(this);
            // Created here, so progress scheduling does nothing before inflation.
            progressRunnable = new UpdateProgressRunnable();
            waterMarkRunnable = new WaterMarkRunnable();
            // Scroll and fling report as handled and a single tap-up as not handled. onDown keeps
            // the default result unless patched.
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent motionEvent) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 30145, new Class[]{MotionEvent.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    return super.onDown(motionEvent);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return false;
                }
            });
        }
    }

    //显示清晰度选择菜单
    public static void showDefinitionPopup(final FZVideoActionView actionView, DefinitionSelectPopupWindow.DefinitionChangedListener changedListener) {
        // Static entry used by the definition button's listener. The two guards let a patch
        // replace either the static entry or the instance-level body.
        if (!PatchProxy.proxy(new Object[]{actionView, changedListener}, null, changeQuickRedirect, true, 30143, new Class[]{FZVideoActionView.class, DefinitionSelectPopupWindow.DefinitionChangedListener.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{changedListener}, actionView, changeQuickRedirect, false, 30129, new Class[]{DefinitionSelectPopupWindow.DefinitionChangedListener.class}, Void.TYPE).isSupported) {
                // The popup is built once per bindDefinitions call, which resets it, so it keeps
                // the map and listener it was built with.
                if (actionView.definitionPopup == null) {
                    actionView.definitionPopup = new DefinitionSelectPopupWindow(actionView.getContext(), actionView.videoView, actionView.definitionMap, changedListener);
                }
                // Screen position of the video. Only its y value is used, as the popup's vertical
                // offset.
                int[] locations = new int[2];
                actionView.videoView.getLocationOnScreen(locations);
                // The popup takes the video's current height, which it uses as its own height in
                // portrait.
                actionView.definitionPopup.popupHeight = actionView.videoView.getHeight();
                DefinitionSelectPopupWindow definitionSelectPopupWindow = actionView.definitionPopup;
                int orientation = actionView.getResources().getConfiguration().orientation;
                if (!PatchProxy.proxy(new Object[]{new Integer(orientation)}, definitionSelectPopupWindow, DefinitionSelectPopupWindow.changeQuickRedirect, false, 29979, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // Portrait uses 160dp wide and the video height. Landscape uses 200dp wide
                    // with match-parent height.
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        definitionSelectPopupWindow.setWidth(FZMediaUtils.dp2px(definitionSelectPopupWindow.context, 160));
                        definitionSelectPopupWindow.setHeight(definitionSelectPopupWindow.popupHeight);
                    } else {
                        definitionSelectPopupWindow.setWidth(FZMediaUtils.dp2px(definitionSelectPopupWindow.context, 200));
                        definitionSelectPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
                DefinitionSelectPopupWindow definitionSelectPopupWindow2 = actionView.definitionPopup;
                FZVideoDefinition definition = actionView.currentDefinition;
                if (!PatchProxy.proxy(new Object[]{definition}, definitionSelectPopupWindow2, DefinitionSelectPopupWindow.changeQuickRedirect, false, 29980, new Class[]{FZVideoDefinition.class}, Void.TYPE).isSupported) {
                    // All rows are reset to white before the current definition is
                    // highlighted, so an earlier highlight does not remain.
                    definitionSelectPopupWindow2.standardText.setTextColor(Color.WHITE);
                    definitionSelectPopupWindow2.standardSizeText.setTextColor(Color.WHITE);
                    definitionSelectPopupWindow2.heightText.setTextColor(Color.WHITE);
                    definitionSelectPopupWindow2.heightSizeText.setTextColor(Color.WHITE);
                    definitionSelectPopupWindow2.superText.setTextColor(Color.WHITE);
                    definitionSelectPopupWindow2.superSizeText.setTextColor(Color.WHITE);
                    if (definition == FZVideoDefinition.STANDARD) {
                        definitionSelectPopupWindow2.standardText.setTextColor(definitionSelectPopupWindow2.context.getResources().getColor(R.color.lib_media_c1));
                        definitionSelectPopupWindow2.standardSizeText.setTextColor(definitionSelectPopupWindow2.context.getResources().getColor(R.color.lib_media_c1));
                    } else if (definition == FZVideoDefinition.HEIGHT) {
                        definitionSelectPopupWindow2.heightText.setTextColor(definitionSelectPopupWindow2.context.getResources().getColor(R.color.lib_media_c1));
                        definitionSelectPopupWindow2.heightSizeText.setTextColor(definitionSelectPopupWindow2.context.getResources().getColor(R.color.lib_media_c1));
                    } else if (definition == FZVideoDefinition.SUPER) {
                        definitionSelectPopupWindow2.superText.setTextColor(definitionSelectPopupWindow2.context.getResources().getColor(R.color.lib_media_c1));
                        definitionSelectPopupWindow2.superSizeText.setTextColor(definitionSelectPopupWindow2.context.getResources().getColor(R.color.lib_media_c1));
                    }
                }
                // Shows the popup anchored to the definition label and offset by the video's top
                // on screen, then hides the controls.
                actionView.definitionPopup.showAtLocation(actionView.definitionView, 53, 0, locations[1]);
                actionView.hideControls();
            }
        }
    }

    /**
     * Turns a child click into an action code for the listener. Without a listener, clicks are
     * only tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30109, new Class[]{View.class}, Void.TYPE).isSupported) {
            int i = v.getId();
            // Back and lock back report the same code, so the listener has to use the view
            // argument to tell them apart.
            if (i == R.id.video_back || i == R.id.video_lock_back) {
                if (this.actionListener != null) {
                    this.actionListener.onActionClick(v, 101);
                }
            } else if (i == R.id.video_right_action1) {
                if (this.actionListener != null) {
                    this.actionListener.onActionClick(v, 102);
                }
            } else if (i == R.id.video_play_control) {
                if (this.actionListener != null) {
                    this.actionListener.onActionClick(v, 201);
                }
            } else if (i == R.id.video_whole_screen) {
                if (this.actionListener != null) {
                    this.actionListener.onActionClick(v, 202);
                }
            } else if (i == R.id.imgPlay) {
                if (this.actionListener != null) {
                    this.actionListener.onActionClick(v, 203);
                }
            } else if (i == R.id.imgRightCenter && this.actionListener != null) {
                this.actionListener.onActionClick(v, 105);
            }
        }
        // Runs outside the guard, so every click reaches the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Posted by showControls with a delay of hideDelayMs; when it runs, it hides the controls.
     */
    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30130, new Class[0], Void.TYPE).isSupported) {
            hideControls();
        }
    }

    //定时更新播放进度
    public class UpdateProgressRunnable implements Runnable {
        @Override
        public void run() {
            // The loop runs only while a listener exists. Each run reads the position, moves the
            // seek bar and played label, reports the position, and posts itself again after
            // progressIntervalMs. With no listener, it stops without re-posting.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30154, new Class[0], Void.TYPE).isSupported && FZVideoActionView.this.actionListener != null) {
                int position = FZVideoActionView.this.actionListener.getCurrentPosition();
                FZVideoActionView.this.setProgress(position);
                FZVideoActionView.this.setPlayedTime(position);
                FZVideoActionView.this.actionListener.onPositionChanged(position);
                // This self-post is what keeps the loop going; stopProgressUpdates breaks it by
                // removing this pending post.
                FZVideoActionView.this.postDelayed(FZVideoActionView.this.progressRunnable, (long) FZVideoActionView.this.progressIntervalMs);
            }
        }

    }

    //水印展示后刷新播放按钮
    public class WaterMarkRunnable implements Runnable {
        @Override
        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30155, new Class[0], Void.TYPE).isSupported) {
                // Fires 1900 ms after the watermark appears at status 9 and sets the play button
                // from the current player state.
                FZVideoActionView.refreshPlayIcon(FZVideoActionView.this);
            }
        }
    }

    //根据播放状态刷新播放按钮图标
    public static void refreshPlayIcon(FZVideoActionView actionView) {
        // Sets the small play button from the player's playState. Does nothing when no video view
        // or player is attached.
        if (PatchProxy.proxy(new Object[]{actionView}, null, changeQuickRedirect, true, 30144, new Class[]{FZVideoActionView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], actionView, changeQuickRedirect, false, 30125, new Class[0], Void.TYPE).isSupported && actionView.videoView != null && actionView.videoView.videoPlayer != null) {
            FZBasePlayer player = actionView.videoView.videoPlayer;
            // States 1, 2 and 3 show the pause icon, and every other state shows play. Each falls
            // back to the default drawable when the custom id is 0 or below.
            switch (player.playState) {
                case 1: {
                    ImageView imageView = actionView.playControlButton;
                    int icon = actionView.pauseIcon;
                    if (icon <= 0) {
                        icon = R.drawable.fz_lib_media_icon_suspend;
                    }
                    imageView.setImageResource(icon);
                    return;
                }
                case 2: {
                    ImageView imageView = actionView.playControlButton;
                    int icon = actionView.pauseIcon;
                    if (icon <= 0) {
                        icon = R.drawable.fz_lib_media_icon_suspend;
                    }
                    imageView.setImageResource(icon);
                    return;
                }
                case 3: {
                    ImageView imageView = actionView.playControlButton;
                    int icon = actionView.pauseIcon;
                    if (icon <= 0) {
                        icon = R.drawable.fz_lib_media_icon_suspend;
                    }
                    imageView.setImageResource(icon);
                    return;
                }
                default: {
                    ImageView imageView = actionView.playControlButton;
                    int icon = actionView.playIcon;
                    if (icon <= 0) {
                        icon = R.drawable.fz_lib_media_icon_play;
                    }
                    imageView.setImageResource(icon);
                    return;
                }
            }
        }
    }
    /**
     * Implemented by the host. It receives action codes and seek tracking, supplies the position
     * the progress loop polls, and hears each polled position.
     */
    public interface VideoActionListener {
        /**
         * 点击事件监听器
         *
         * @param view   view
         * @param action 点击的控件类型
         */
        void onActionClick(View view, int action);

        /**
         * 拖动事件监听器
         *
         * @param isStart 是否开始拖动
         * @param seekBar view
         */
        void onSeekTrackingChanged(boolean isStart, SeekBar seekBar);

        /**
         * 当前进度监听
         *
         * @param pos pos
         */
        void onPositionChanged(int pos);

        /**
         * 获取当前进度
         *
         * @return 当前播放进度位置，毫秒
         */
        int getCurrentPosition();
    }

    /**
     * Each method fires on every showControls or hideControls call, whether or not the bar
     * actually changes.
     */
    public interface BottomBarChangedListener {
        void onShown();

        void onHidden();
    }

    /**
     * Same contract as BottomBarChangedListener, for the top bar.
     */
    public interface TopBarChangedListener {
        void onShown();

        void onHidden();
    }

    /** Whole-screen button icons for portrait and landscape (0: keep the current icon). */
    public int normalScreenIcon, landscapeScreenIcon;

    /**
     * The view for an action code: 101 back, 102 right action 1, 201 play control, 202 whole
     * screen, 203 center play, 105 right center.
     */
    private View viewForAction(int actionType) {
        switch (actionType) {
            case 101:
                return backButton;
            case 102:
                return rightAction1Button;
            case 201:
                return playControlButton;
            case 202:
                return wholeScreenButton;
            case 203:
                return playCenterView;
            case 105:
                return rightCenterButton;
            default:
                return null;
        }
    }

    /**
     * Shows the view for an action code. Unknown codes are ignored.
     */
    public void setIconVisible(Integer actionType) {
        View view = viewForAction(actionType);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides with GONE, so for code 105 the right center button stays out of the showControls
     * fade-in until setIconVisible is called.
     */
    public void setIconInvisible(int actionType) {
        View view = viewForAction(actionType);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public void setIconResource(Integer actionType, Integer resId) {
        View view = viewForAction(actionType);
        // Every mapped view is an ImageView. Unknown codes give null, which fails the instanceof
        // test, and a null id is skipped.
        if (view instanceof ImageView && resId != null) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    /** The whole-screen button's icon. */
    public void setFullIcon(int resId) {
        wholeScreenButton.setImageResource(resId);
    }

    /**
     * Only stores the ids; setPortraitStatus and setLandscapeStatus apply them later.
     */
    public void setWholeScreenIcons(int normalIcon, int landscapeIcon) {
        this.normalScreenIcon = normalIcon;
        this.landscapeScreenIcon = landscapeIcon;
    }

    /** The controls for portrait: the whole-screen icon offers to go full screen. */
    public void setPortraitStatus() {
        if (normalScreenIcon != 0) {
            setFullIcon(normalScreenIcon);
        }
    }

    /** The controls for landscape: the whole-screen icon offers to shrink back. */
    public void setLandscapeStatus() {
        if (landscapeScreenIcon != 0) {
            setFullIcon(landscapeScreenIcon);
        }
    }

    /**
     * Stores both ids and applies the matching one at once from the player's state. An id of 0
     * selects the default drawable.
     */
    public void setPlayControlIcons(int playIcon, int pauseIcon) {
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        refreshPlayIcon(this);
    }

    /** Shows or hides the center play button; it stays hidden when always-hide is set. */
    public void setPlayCenterViewVisible(int visibility) {
        // For example, with always-hide set, VISIBLE becomes GONE, while INVISIBLE and GONE pass
        // through unchanged.
        playCenterView.setVisibility(alwaysHidePlayIcon && visibility == VISIBLE ? GONE : visibility);
    }

    public ImageView getCoverView() {
        return coverView;
    }

    /** Hides the controls when shown, shows them when hidden. */
    public void toggleControls() {
        // Either bar being VISIBLE counts as shown. With alwaysHideBottomBar set, both stay GONE,
        // so this always calls showControls. That call then only fires listeners, shows the lock
        // and center buttons where allowed, and restarts the auto-hide.
        if (bottomBar.getVisibility() == VISIBLE || topBar.getVisibility() == VISIBLE) {
            hideControls();
        } else {
            showControls();
        }
    }

    /** Keeps the controls up: the pending auto-hide is dropped. */
    public void cancelAutoHide() {
        // Only the pending auto-hide is removed; the next showControls posts a fresh one.
        removeCallbacks(this);
    }

    /**
     * Takes effect at the next scheduled poll; a poll already pending keeps its old delay.
     */
    public void setProgressInterval(int intervalMs) {
        this.progressIntervalMs = intervalMs;
    }

    public int getProgressInterval() {
        return progressIntervalMs;
    }

    /** Shows the played position and the duration (ms) on the seek bar and time labels. */
    public void setProgressAndTime(long position, long duration) {
        // Values are cast to int milliseconds for the seek bar, so they must fit in an int (about
        // 24.8 days). The labels format the full long values.
        setMaxProgress((int) duration);
        setProgress((int) position);
        setPlayedTime(position);
        setTotalTime(duration);
    }

    /** The watermark shown when the video ends: the user's name, a title and a logo. */
    public void setWaterMarkInfo(String userName, String title, String logoUrl) {
        // Wraps the three values, with the two other constructor arguments set to 0, and goes
        // through setWaterInfo, so the watermark waits for status 9.
        setWaterInfo(new FZVideoWaterMarkInfo(0, title, 0, userName, logoUrl));
    }

    /**
     * Clears the flag so that status 9 sets the play icon at once, and hides any watermark on
     * screen.
     */
    public void removeWaterMark() {
        hasWaterMark = false;
        waterMarkView.hide();
    }

    /** The definitions the video has; the definition button opens the popup to switch. */
    public void bindDefinitions(Map<FZVideoDefinition, FZVideoData> definitionMap,
                                DefinitionSelectPopupWindow.DefinitionChangedListener listener) {
        // The popup and the downgrade task read this map, so it must be bound before the
        // definition button is used.
        this.definitionMap = definitionMap;
        // Dropping the popup makes the next open build a new one with this map and listener, since
        // an existing popup keeps the ones it was built with.
        this.definitionPopup = null;
        // Each call attaches a fresh click listener that carries this view and the change listener
        // into showDefinitionPopup.
        definitionView.setOnClickListener(new FZVideoActionView$6(this, listener));
    }
}
