/*
 * Plays one local video file on a SurfaceView, with a seek bar, elapsed/total time, auto-hiding
 * controls and optional full-screen sizing. The media info comes from the fragment arguments, and
 * the views are wired in onViewCreated. Playback begins through startPlayback only when three
 * shared state objects agree: the lifecycle is started or resumed, the surface exists, and the
 * player is prepared. A 500 ms Timer samples the position and counts down to hiding the controls;
 * it hands the results to the main thread through progressHandler and View.post. Lifecycle
 * callbacks pause, stop the timer and release the player.
 */
package com.fz.childmodule.mine.dublist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javabean.ActivityState;
import com.fz.childmodule.mine.data.javabean.MediaPlayerState;
import com.fz.childmodule.mine.data.javabean.PlayMediaInfo;
import com.fz.childmodule.mine.data.javabean.SimpleState;
import com.fz.childmodule.mine.service.Course;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerFragment extends FZBaseFragment implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {
    /**
     * Every method first offers its call to PatchProxy with this redirect. When the returned
     * result reports isSupported, that result is used and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Host callback for full-screen changes, used by toggleFullScreen and the back button. The
     * whole-screen button does nothing unless a listener has been set.
     */
    public interface OnScreenSizeChangeListener {
        /** Full screen was entered or left; enterFullScreen and exitFullScreen report here unless overridden. */
        default void onScreenSizeChanged() {
        }

        /**
         * By default entering full screen only forwards to onScreenSizeChanged. Override this
         * method to react to the entry itself.
         */
        default void enterFullScreen() {
            onScreenSizeChanged();
        }

        default void exitFullScreen() {
            onScreenSizeChanged();
        }
    }

    public void setShowWholeScreenButton(boolean show) {
        this.showWholeScreenButton = show;
    }

    public void setOnScreenSizeChangeListener(OnScreenSizeChangeListener listener) {
        this.screenSizeChangeListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Both param sets are created empty in createLayoutParams and sized in resetSizeToDefault once
     * the video dimensions are known. The surface switches between them when full screen is
     * entered or left.
     */
    public RelativeLayout.LayoutParams fullLayoutParams;
    public RelativeLayout.LayoutParams normalLayoutParams;
    @BindView(2131427422)
    public ImageView backImg;
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;

    @BindView(2131428388)
    public SurfaceView mSurfaceView;
    @BindView(2131427736)
    public ImageView ivPlayerBtn;
    @BindView(2131427453)
    public ImageView ivStopPlay;
    @BindView(2131428624)
    public ImageView mIvShare;
    @BindView(2131427495)
    public ImageView ivCover;
    @BindView(2131428248)
    public RelativeLayout rlPlayControl;
    @BindView(2131428257)
    public RelativeLayout rlTitle;
    @BindView(2131428282)
    public SeekBar sbPlayer;
    @BindView(2131428462)
    public TextView tvTitle;
    @BindView(2131428467)
    public TextView tvToHome;
    @BindView(2131428460)
    public TextView tvTime;
    @BindView(2131428730)
    public Button btnWholeScreen;
    @BindView(2131427436)
    public TextView btnBuyVip;
    @BindView(2131428098)
    public ImageView moreBtn;
    public Activity activity;
    public PlayMediaInfo mediaInfo;
    /**
     * Playback position in milliseconds. The timer updates it while the video plays, and
     * startPlayback seeks here before starting, so playback resumes where it last was.
     */
    public int currentPosition;
    public String title;
    public String durationText;
    public boolean fullScreen;
    public Unbinder unbinder;
    /**
     * Ticks of 500 ms left before the controls auto-hide, so 6 means about 3 seconds. Every user
     * action on the controls resets it to 6.
     */
    public int hideCountdown = 6;
    public boolean showWholeScreenButton = true;
    public Timer progressTimer;
    public TimerTask progressTask;
    public int screenShortSide;
    /**
     * Screen sides are stored independent of orientation. On a 1080x1920 screen the short side is
     * 1080 and the long side 1920.
     */
    public int screenLongSide;
    /**
     * The lifecycle writes 1 in onStart, 2 in onResume, 3 in onPause, 4 in onStop and 5 in
     * onDestroy. startPlayback requires a value of 2 or less.
     */
    public ActivityState activityState;
    /**
     * Holds 1 after onPrepared, 2 after a successful start and 3 after a pause. 0 means not
     * prepared yet, and then startPlayback, pausePlayback and most clicks do nothing.
     */
    public MediaPlayerState mediaPlayerState;
    public OnScreenSizeChangeListener screenSizeChangeListener;

    /**
     * Set in onDestroy, so that a later onPrepared does not touch views or layout.
     */
    public boolean released;

    /**
     * Tracks the surface: 1 while it exists (surfaceCreated/surfaceChanged) and 0 after
     * surfaceDestroyed. startPlayback needs 1 so that setDisplay gets a live holder.
     */
    public SimpleState simpleState;

    @BindView(2131427424)
    public RelativeLayout rytBack;
    @BindView(2131428171)
    public ImageView mProgressIv;
    public Animation controlsShowAnim;//显示动画
    public Animation titleShowAnim;
    public Animation controlsHideAnim;//隐藏动画
    public Animation titleHideAnim;
    /**
     * Despite its name, this flag is true only while a show or hide animation is running. Both
     * listeners set it at animation start and clear it at the end. Taps on the surface are ignored
     * while it is true.
     */
    public boolean controlsVisible;

    /**
     * The Handler binds to the looper of the thread that constructs the fragment. The timer thread
     * posts here so that seek bar and text updates run on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17566, new Class[]{Message.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // What 1 carries a position in ms for updateProgress. Values 2 to 6 fall into the
            // default branch and match none of the inner cases, so they are ignored. Values 7 to
            // 10 show one of four error toasts.
            switch (msg.what) {
                case 1:
                    PlayerFragment.this.updateProgress(msg.arg1);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                default:
                    switch (msg.what) {
                        case 7:
                            FZToast.showResToast(PlayerFragment.this.activity, R.string.module_mine_intl_video_arg_error);
                            break;
                        case 8:
                            FZToast.showResToast(PlayerFragment.this.activity, R.string.module_mine_intl_video_io_error);
                            break;
                        case 9:
                            FZToast.showResToast(PlayerFragment.this.activity, R.string.module_mine_intl_video_other_error);
                            break;
                        case 10:
                            FZToast.showResToast(PlayerFragment.this.activity, R.string.module_mine_intl_video_state_error);
                            break;
                    }
            }
            return true;
        }
    });

    /**
     * The null check drops progress messages that arrive after onDestroyView has unbound the
     * views.
     */
    private void updateProgress(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17547, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.sbPlayer != null) {
            this.sbPlayer.setProgress(position);
            TextView textView = this.tvTime;
            // durationText is only set by initSeekBar in onPrepared.
            textView.setText(new StringBuilder().append(formatTime(position)).append("/").append(this.durationText).toString());
        }
    }

    /**
     * Formats a duration in ms. For example, 125000 gives "02:05" and 3725000 gives "01:02:05".
     * Exact hours print only the hour number: 3600000 gives "1" and 0 gives "0". Exact minutes
     * give "h:m:00" unpadded, so 120000 gives "0:2:00". Values above 24 hours return an empty
     * string.
     */
    public final String formatTime(int duration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 17548, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (duration > 86400000) {
            return "";
        }
        int hour = duration / 3600000;
        int hourRemainder = duration % 3600000;
        if (hourRemainder == 0) {
            return hour + "";
        }
        int minute = hourRemainder / 60000;
        int minuteRemainder = hourRemainder % 60000;
        if (minuteRemainder == 0) {
            return hour + ":" + minute + ":00";
        }
        int second = minuteRemainder / 1000;
        if (hour == 0) {
            return padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    /**
     * The play/pause button action: state 2 (playing) pauses, and any other state tries to start.
     */
    public void togglePlayback() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17531, new Class[0], Void.TYPE).isSupported) {
            if (this.mediaPlayerState.getState() == 2) {
                pausePlayback();
            } else {
                startPlayback();
            }
        }
    }

    /**
     * Does nothing before preparation (state 0) or when already paused (state 3). The pause icon
     * and the big play button are updated even if the player turns out not to be playing. State 3
     * is recorded only when pause() actually ran.
     */
    public final void pausePlayback() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17535, new Class[0], Void.TYPE).isSupported) {
            if (this.mediaPlayerState.getState() != 0) {
                if (this.mediaPlayerState.getState() != 3) {
                    this.ivStopPlay.setImageResource(R.drawable.seek_pause);
                    this.ivPlayerBtn.setVisibility(View.VISIBLE);
                    try {
                        if (this.mediaPlayer.isPlaying()) {
                            this.mediaPlayer.pause();
                            this.mediaPlayerState.setState(3);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Delegates directly to startPlayback. The seek bar listener and onCompletion use it after
     * setting currentPosition.
     */
    public void restartPlayback() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17532, new Class[0], Void.TYPE).isSupported) {
            startPlayback();
        }
    }

    /**
     * Called from onResume, surfaceCreated, surfaceChanged and restartPlayback, so whichever of
     * these arrives last with all three conditions met starts the video. Those conditions are a
     * started/resumed lifecycle, a live surface and a prepared player.
     */
    public final void startPlayback() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17533, new Class[0], Void.TYPE).isSupported) {
            if (this.activityState.getState() <= 2) {
                if (this.simpleState.getState() == 1) {
                    if (this.mediaPlayerState.getState() != 0) {
                        this.ivPlayerBtn.setVisibility(View.GONE);
                        try {
                            this.ivCover.setVisibility(View.GONE);
                            // The display must be attached before start so that frames go to the
                            // current surface holder. The state becomes 2 only if every call in
                            // this block succeeds.
                            createSurface();
                            startProgressTimer();
                            this.mediaPlayer.seekTo(this.currentPosition);
                            this.mediaPlayer.start();
                            this.mediaPlayerState.setState(2);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches the player to the holder last stored by the surface callbacks.
     */
    private void createSurface() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17536, new Class[0], Void.TYPE).isSupported) {
            this.mediaPlayer.setDisplay(this.surfaceHolder);
        }
    }

    /**
     * Creates the timer only when none exists, so the repeated calls to startPlayback never stack
     * timers. stopProgressTimer nulls both fields so that a fresh Timer is built next time,
     * because a cancelled Timer cannot be rescheduled.
     */
    public final void startProgressTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17544, new Class[0], Void.TYPE).isSupported) {
            if (this.progressTimer == null) {
                this.progressTimer = new Timer();
                this.progressTask = new TimerTask() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17568, new Class[0], Void.TYPE).isSupported) {
                            Log.d("PlayerFragment", "startTimer run");
                            if (PlayerFragment.this.mediaPlayer == null) {
                                Log.d("PlayerFragment", "startTimer mMediaPlayer == null");
                                return;
                            }
                            // The countdown runs only while no animation is in flight. It hits 0
                            // once per reset and then goes negative, so the hide animation is
                            // posted a single time until the countdown is set back to 6.
                            if (!PlayerFragment.this.controlsVisible) {
                                PlayerFragment.this.hideCountdown = PlayerFragment.this.hideCountdown - 1;
                            }
                            if (PlayerFragment.this.hideCountdown == 0 && !PlayerFragment.this.controlsVisible && PlayerFragment.this.rlPlayControl.getVisibility() == View.VISIBLE) {
                                // The task runs on the Timer thread, so the animations are posted
                                // to the view's thread.
                                PlayerFragment.this.rlPlayControl.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17569, new Class[0], Void.TYPE).isSupported) {
                                            PlayerFragment.this.rlPlayControl.startAnimation(PlayerFragment.this.controlsHideAnim);
                                            PlayerFragment.this.rlTitle.startAnimation(PlayerFragment.this.titleHideAnim);
                                        }
                                    }
                                });
                            }
                            // The position is sampled only while playing, so a paused seek bar
                            // keeps its last value and currentPosition keeps the resume point.
                            if (PlayerFragment.this.mediaPlayer.isPlaying()) {
                                try {
                                    PlayerFragment.this.currentPosition = PlayerFragment.this.mediaPlayer.getCurrentPosition();
                                    PlayerFragment.this.sendProgressMessage(1, PlayerFragment.this.currentPosition);
                                } catch (IllegalArgumentException e) {
                                    Log.d("PlayerFragment", "startTimer IllegalArgumentException:" + e);
                                    e.printStackTrace();
                                } catch (IllegalStateException e2) {
                                    Log.d("PlayerFragment", "startTimer IllegalStateException:" + e2);
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                };
                // Starts at once, then repeats every 500 ms. That period is the unit of
                // hideCountdown.
                this.progressTimer.schedule(this.progressTask, 0, 500);
            }
        }
    }

    private void sendProgressMessage(int what, int arg) {
        if (!PatchProxy.proxy(new Object[]{new Integer(what), new Integer(arg)}, this, changeQuickRedirect, false, 17546, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && this.progressHandler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg;
            // Progress messages are put at the front of the queue so that the displayed time does
            // not lag behind other queued work.
            this.progressHandler.sendMessageAtFrontOfQueue(msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17513, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The order matters: activity must be set before initAnim and createLayoutParams use
            // it, and the state objects must exist before onStart writes to activityState.
            super.onCreate(savedInstanceState);
            this.activity = getActivity();
            initAnim();
            createLayoutParams();
            handleArgument();
            createState();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17517, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // ButterKnife binds the @BindView fields to this view. onDestroyView releases them through
        // unbinder.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.module_mine_fragment_player, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17518, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            initData();
        }
    }

    /**
     * Without a "play_media_info" argument, mediaInfo is null. Then no listeners are set and no
     * player is created, so the fragment shows an idle layout.
     */
    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17519, new Class[0], Void.TYPE).isSupported && this.mediaInfo != null) {
            initLayout();
            initPlayer(this.mediaInfo);
        }
    }

    private void initLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17520, new Class[0], Void.TYPE).isSupported) {
            initView();
            initSurfaceView();
            initControl();
        }
    }

    private void createState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17514, new Class[0], Void.TYPE).isSupported) {
            this.activityState = new ActivityState();
            this.mediaPlayerState = new MediaPlayerState();
            this.simpleState = new SimpleState();
        }
    }

    private void handleArgument() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17516, new Class[0], Void.TYPE).isSupported) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Only this entry is kept. The other values read from the bundle are not stored.
                this.mediaInfo = (PlayMediaInfo) bundle.getSerializable("play_media_info");
                Course course = (Course) bundle.getSerializable("Course");
                DubbingArt dubbingArt = (DubbingArt) bundle.getSerializable("dubbingArt");
                String type = bundle.getString("channalType", "");
                boolean isLocal = bundle.getBoolean("is_local", false);
            }
        }
    }

    private void createLayoutParams() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17515, new Class[0], Void.TYPE).isSupported) {
            DisplayMetrics dm = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            if (screenWidth > screenHeight) {
                this.screenShortSide = screenHeight;
                this.screenLongSide = screenWidth;
            } else {
                this.screenShortSide = screenWidth;
                this.screenLongSide = screenHeight;
            }
            // The sizes start at zero until resetSizeToDefault runs in onPrepared. Rule 13 is
            // RelativeLayout.CENTER_IN_PARENT, so the surface is centred in both modes.
            this.normalLayoutParams = new RelativeLayout.LayoutParams(0, 0);
            this.fullLayoutParams = new RelativeLayout.LayoutParams(0, 0);
            this.normalLayoutParams.addRule(13);
            this.fullLayoutParams.addRule(13);
        }
    }

    private void initAnim() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17550, new Class[0], Void.TYPE).isSupported) {
            this.controlsShowAnim = AnimationUtils.loadAnimation(this.activity, R.anim.module_mine_in_from_down);
            this.titleShowAnim = AnimationUtils.loadAnimation(this.activity, R.anim.module_mine_in_from_up);
            this.controlsHideAnim = AnimationUtils.loadAnimation(this.activity, R.anim.module_mine_out_to_down);
            this.titleHideAnim = AnimationUtils.loadAnimation(this.activity, R.anim.module_mine_out_to_up);
            // Show animations share one listener and hide animations share the other. Each pair
            // runs together on the controls bar and the title bar.
            this.controlsShowAnim.setAnimationListener(this.controlsAnimationListener);
            this.titleShowAnim.setAnimationListener(this.controlsAnimationListener);
            this.controlsHideAnim.setAnimationListener(this.hideControlsListener);
            this.titleHideAnim.setAnimationListener(this.hideControlsListener);
        }
    }

    /**
     * Makes both bars visible while the hide animation plays, then sets them INVISIBLE at the end.
     * A surface tap reads that visibility to decide whether to show or hide next.
     */
    public Animation.AnimationListener hideControlsListener = new Animation.AnimationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17562, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                PlayerFragment.this.controlsVisible = true;
                PlayerFragment.this.rlPlayControl.setVisibility(View.VISIBLE);
                PlayerFragment.this.rlTitle.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17563, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                PlayerFragment.this.controlsVisible = false;
                PlayerFragment.this.rlPlayControl.setVisibility(View.INVISIBLE);
                PlayerFragment.this.rlTitle.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * Used by the show animations. The bars become visible at the start and stay visible after the
     * end, when only the in-flight flag is cleared.
     */
    public Animation.AnimationListener controlsAnimationListener = new Animation.AnimationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17564, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                PlayerFragment.this.controlsVisible = true;
                PlayerFragment.this.rlPlayControl.setVisibility(View.VISIBLE);
                PlayerFragment.this.rlTitle.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17565, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                PlayerFragment.this.controlsVisible = false;
            }
        }
    };

    private void initControl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17523, new Class[0], Void.TYPE).isSupported) {
            this.rlPlayControl.setOnClickListener(this);
            this.backImg.setOnClickListener(this);
            this.moreBtn.setOnClickListener(this);
            this.tvToHome.setOnClickListener(this);
            this.ivStopPlay.setOnClickListener(this);
            this.ivPlayerBtn.setOnClickListener(this);
            this.sbPlayer.setOnClickListener(this);
            // The seek bar listener writes currentPosition and restarts playback when a drag ends.
            this.sbPlayer.setOnSeekBarChangeListener(new PlayerSeekBarChangeListener(this));
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17521, new Class[0], Void.TYPE).isSupported) {
            this.tvTitle.setText(this.title);
            this.tvToHome.setVisibility(View.GONE);
            Button button = this.btnWholeScreen;
            int visibility;
            if (this.showWholeScreenButton) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            button.setVisibility(visibility);
            this.btnWholeScreen.setOnClickListener(this);
            // The cover image stays over the surface until onPrepared or startPlayback hides it.
            ChildImageLoader.getInstance().loadImage(this.activity, this.ivCover, this.mediaInfo.cover);
        }
    }

    private void initSurfaceView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17522, new Class[0], Void.TYPE).isSupported) {
            this.mSurfaceView.setOnClickListener(this);
            SurfaceHolder mediDviewHolder = this.mSurfaceView.getHolder();
            // The surface callbacks on this fragment drive simpleState and start or pause
            // playback.
            mediDviewHolder.addCallback(this);
            this.mSurfaceView.setDrawingCacheEnabled(true);
        }
    }

    private void initPlayer(PlayMediaInfo playMediaInfo) {
        if (!PatchProxy.proxy(new Object[]{playMediaInfo}, this, changeQuickRedirect, false, 17524, new Class[]{PlayMediaInfo.class}, Void.TYPE).isSupported && playMediaInfo != null) {
            // Only the local file path is used. If it is null, the method returns before creating
            // a player, so mediaPlayerState stays 0 and the controls stay inert.
            String videoPath = playMediaInfo.video_local;
            this.ivCover.setVisibility(View.VISIBLE);
            this.mProgressIv.setVisibility(View.GONE);
            if (videoPath == null) {
                Log.d("PlayerFragment", "initPlayer videoPath == null");
                return;
            }
            try {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = new MediaPlayer();
                }
                // reset returns a reused player to the idle state, so a new data source can be
                // set.
                this.mediaPlayer.reset();
                this.mediaPlayer.setOnCompletionListener(this);
                this.mediaPlayer.setOnPreparedListener(this);
                this.mediaPlayer.setDataSource(videoPath);
                // prepare() is synchronous and throws for a bad path. The exception is printed and
                // the state stays 0.
                this.mediaPlayer.setLooping(true);
                this.mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        boolean clicked;
        // This check covers the whole click. If it reports isSupported, the click is only tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17528, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A second patch point covers the back-button handling only. If it reports isSupported,
        // its Boolean decides whether the click counts as handled.
        PatchProxyResult backResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17529, new Class[]{View.class}, Boolean.TYPE);
        if (backResult.isSupported) {
            clicked = ((Boolean) backResult.result).booleanValue();
        } else if (v.getId() == R.id.backImg) {
            // Outside full screen, back closes the activity. In full screen it restores the normal
            // size instead. The listener is non-null here, because fullScreen can only become true
            // through toggleFullScreen, which is reached only when a listener is set.
            if (!this.fullScreen) {
                this.activity.finish();
            } else {
                this.screenSizeChangeListener.exitFullScreen();
                this.btnWholeScreen.setBackgroundResource(R.drawable.btn_wholescreen);
                this.mSurfaceView.setLayoutParams(this.normalLayoutParams);
                this.fullScreen = false;
            }
            clicked = true;
        } else {
            clicked = false;
        }
        if (clicked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The home button finishes the activity before the preparation check below, so it works
        // even before the video is ready.
        if (v.getId() == R.id.to_home) {
            if (this.activity instanceof BaseActivity) {
                new HashMap<>();
            }
            FZToast.showShortToast(this.activity, "");
            this.activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Until the player is prepared, every other control is ignored and the click is only
        // tracked.
        if (this.mediaPlayerState.getState() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.btnBuyVip) {
            // Guest users stop here, so the VIP purchase screen is not opened for them.
            if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(this.activity, true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startActivity(MineProviderManager.getInstance().getmVipProvider().getVipPayIntent(this.activity, "PlayerFragment", "", ""));
        } else if (id == R.id.surfaceView) {
            // Taps during an animation are dropped, so the show and hide animations cannot
            // overlap.
            if (this.controlsVisible) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (this.rlPlayControl.getVisibility() == View.VISIBLE) {
                this.rlPlayControl.startAnimation(this.controlsHideAnim);
                this.rlTitle.startAnimation(this.titleHideAnim);
            } else {
                this.hideCountdown = 6;
                this.rlPlayControl.startAnimation(this.controlsShowAnim);
                this.rlTitle.startAnimation(this.titleShowAnim);
            }
            this.hideCountdown = 6;
            if (this.mediaPlayerState.getState() == 2) {
                TextUtils.isEmpty(this.mediaInfo.video_local);
            } else {
                TextUtils.isEmpty(this.mediaInfo.video_local);
            }
            // A tap on the video both toggles the control bars and toggles playback.
            togglePlayback();
        } else if (id == R.id.btn_stop_play) {
            this.hideCountdown = 6;
            togglePlayback();
        } else if (id == R.id.iv_player_btn) {
            this.hideCountdown = 6;
            togglePlayback();
        } else if (id != R.id.rl_play_control && id != R.id.sb_player) {
            if (id == R.id.whole_screen) {
                if (this.screenSizeChangeListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                toggleFullScreen();
            }
        } else {
            this.hideCountdown = 6;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Swaps the surface between the two precomputed layout param sets and notifies the host. Only
     * the entry path hides the share icon. The flag flips after both branches.
     */
    private void toggleFullScreen() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17530, new Class[0], Void.TYPE).isSupported) {
            if (!this.fullScreen) {
                this.mIvShare.setVisibility(View.GONE);
                this.screenSizeChangeListener.enterFullScreen();
                this.mSurfaceView.setLayoutParams(this.fullLayoutParams);
            } else {
                this.btnWholeScreen.setBackgroundResource(R.drawable.btn_wholescreen);
                this.mSurfaceView.setLayoutParams(this.normalLayoutParams);
                this.screenSizeChangeListener.exitFullScreen();
            }
            this.fullScreen = !this.fullScreen;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 17525, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            Log.d("PlayerFragment", "surfaceCreated");
            this.surfaceHolder = holder;
            // A new or resized surface marks the display as available and tries to start, since
            // the player may already be prepared and resumed.
            this.simpleState.setState(1);
            startPlayback();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(format), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 17526, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            Log.d("PlayerFragment", "surfaceChanged");
            this.surfaceHolder = holder;
            this.simpleState.setState(1);
            startPlayback();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 17527, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            Log.d("PlayerFragment", "surfaceDestroyed");
            this.surfaceHolder = null;
            // Without a surface, startPlayback is blocked and the video pauses, keeping
            // currentPosition for the next surface.
            this.simpleState.setState(0);
            pausePlayback();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17557, new Class[0], Void.TYPE).isSupported) {
            Log.v("PlayerFragment", "onPause");
            // State 3 blocks startPlayback, so a surface callback arriving while paused cannot
            // restart the video before onResume.
            this.activityState.setState(3);
            stopProgressTimer();
            pausePlayback();
            super.onPause();
        }
    }

    /**
     * Both fields are cancelled and nulled, so a later startProgressTimer builds a new Timer.
     */
    public final void stopProgressTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17545, new Class[0], Void.TYPE).isSupported) {
            if (this.progressTimer != null) {
                this.progressTimer.cancel();
                this.progressTimer = null;
            }
            if (this.progressTask != null) {
                this.progressTask.cancel();
                this.progressTask = null;
            }
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17555, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            this.activityState.setState(1);
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17558, new Class[0], Void.TYPE).isSupported) {
            this.activityState.setState(4);
            super.onStop();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17556, new Class[0], Void.TYPE).isSupported) {
            Log.v("PlayerFragment", "onResume");
            super.onResume();
            // The state must be set to 2 before startPlayback, because startPlayback requires 2 or
            // less.
            this.activityState.setState(2);
            startPlayback();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17559, new Class[0], Void.TYPE).isSupported) {
            // The flag is set first, so an onPrepared arriving during teardown skips its UI work.
            // The player is released after the timer stops, and the timer task returns early once
            // mediaPlayer is null.
            this.released = true;
            this.activityState.setState(5);
            stopProgressTimer();
            releaseMediaPlayer();
            super.onDestroy();
        }
    }

    private void releaseMediaPlayer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17537, new Class[0], Void.TYPE).isSupported && this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17512, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            this.unbinder.unbind();
        }
    }

    /**
     * Rewinds to 0 and restarts. The timer is stopped first, and startPlayback creates a fresh
     * one.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 17539, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            Log.d("PlayerFragment", "onCompletion");
            stopProgressTimer();
            this.hideCountdown = 6;
            this.currentPosition = 0;
            restartPlayback();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 17540, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            Log.d("PlayerFragment", "onPrepared");
            // The state becomes 1 even after release, but the views and layout are touched only
            // while the fragment is alive.
            this.mediaPlayerState.setState(1);
            if (!this.released) {
                hideLoading();
                resetSizeToDefault();
                initSeekBar();
            }
        }
    }

    private void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17541, new Class[0], Void.TYPE).isSupported) {
            this.mProgressIv.setVisibility(View.GONE);
            this.ivCover.setVisibility(View.GONE);
        }
    }

    /**
     * Normal size fits a 464:260 box on the short side. For a 1920x1080 video on a 1080x1920
     * screen, 1920 is not above 1080*464/260 ≈ 1927, so the height is 1080*260/464 = 605 and the
     * width is 605*1920/1080 = 1075. Full size fits long side by short side, giving 1920x1080.
     * Zero dimensions skip resizing.
     */
    private void resetSizeToDefault() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17543, new Class[0], Void.TYPE).isSupported) {
            int videoWidth = this.mediaPlayer.getVideoWidth();
            int videoHeight = this.mediaPlayer.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                if (((double) videoWidth) > ((((double) videoHeight) * 1.0d) * 464.0d) / 260.0d) {
                    this.normalLayoutParams.width = this.screenShortSide;
                    this.normalLayoutParams.height = this.screenShortSide * videoHeight / videoWidth;
                } else {
                    this.normalLayoutParams.height = this.screenShortSide * 260 / 464;
                    this.normalLayoutParams.width = this.normalLayoutParams.height * videoWidth / videoHeight;
                }
                if (((double) videoWidth) > ((((double) videoHeight) * 1.0d) * ((double) this.screenLongSide)) / ((double) this.screenShortSide)) {
                    this.fullLayoutParams.width = this.screenLongSide;
                    this.fullLayoutParams.height = this.screenLongSide * videoHeight / videoWidth;
                } else {
                    this.fullLayoutParams.height = this.screenShortSide;
                    this.fullLayoutParams.width = this.screenShortSide * videoWidth / videoHeight;
                }
                this.mSurfaceView.setLayoutParams(this.normalLayoutParams);
            }
        }
    }

    private void initSeekBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17542, new Class[0], Void.TYPE).isSupported) {
            // The seek bar maximum is the duration in ms, so progress values are positions that
            // can be passed straight to seekTo.
            this.sbPlayer.setMax(this.mediaPlayer.getDuration());
            this.durationText = formatTime(this.mediaPlayer.getDuration());
        }
    }

    /**
     * Zero-pads single digits. For example, 5 gives "05" and 12 gives "12".
     */
    public final String padTwoDigits(long decimal) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(decimal)}, this, changeQuickRedirect, false, 17549, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(decimal > 9 ? "" : "0");
        sb.append(decimal);
        return sb.toString();
    }

}
