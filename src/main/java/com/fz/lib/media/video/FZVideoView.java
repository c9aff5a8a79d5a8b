/*
 * Wraps a VideoView-based player, a second audio-only player, an overlay control view, a subtitle
 * line, touch gestures, definition switching and screen-orientation handling into one
 * LinearLayout. A Builder collects options, and build() constructs the view; init() inflates the
 * layout, registers this object as listener of both players and of the action view, and applies
 * the options. prepareSources() stores the URLs (through the media SDK proxy) and may set
 * waitPlay, and loadVideo() then starts both players unless waitPlay is set. Player callbacks
 * arrive in onPlayerEvent() and onPositionChanged(), which update the controls and subtitles and
 * keep the audio player aligned with the video. release() tears everything down and nulls both
 * players, so it must be the last call made on an instance.
 */
package com.fz.lib.media.video;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.fz.lib.media.data.SrtData;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.player.FZVideoPlayer;
import com.fz.lib.media.utils.FZBrightnessHelper;
import com.fz.lib.media.utils.FZMediaDownloadUtils;
import com.fz.lib.media.utils.FZMediaFrameUtils;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;
import com.fz.lib.media.utils.FZVolumeHelper;
import com.fz.lib.media.vh.FZPercentVH;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZVideoView extends LinearLayout implements FZIPlayer.PlayerListener,
        FZVideoActionView.VideoActionListener {

    /**
     * Shared by every instance because it is static: the size methods compute height as width
     * times this ratio, and width as height divided by it.
     */
    public static float videoAspectRatio = 0.56F;
    public CardView rootCard;
    public FZVideoActionView actionView;
    public VideoView videoView;
    public FZVideoPlayer videoPlayer;
    public TextView srtView;
    public FZAudioPlayer audioPlayer;
    public Builder builder;
    public FZOrientationEventListener orientationListener;
    /**
     * When true, each ACTION_DOWN takes part in single/double-tap detection using lastClickTime.
     */
    public boolean pauseTouchEnable = true;
    /**
     * Set when playback must wait for an explicit tap: in prepareSources when not playing without
     * Wi-Fi and mobile data is not allowed, or in onPause. While true, loadVideo returns at once
     * and onResume does not restart; only the center play button (action 203) clears it.
     */
    public boolean waitPlay;
    /**
     * False until the first onResume call, which only sets it; later onResume calls restart
     * playback when the view is visible and not waiting.
     */
    public boolean resumeOnShow;
    /**
     * Origin of the current gesture; the drag-seek branch moves it after every seek step so each
     * step is measured from the previous one.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;
    public boolean volumeTouchEnable;
    public boolean brightnessTouchEnable;
    /**
     * Set once a brightness drag starts so the volume branch is skipped for the rest of the
     * gesture; cleared on ACTION_UP.
     */
    public boolean adjustingGesture = false;
    /**
     * Time of the last ACTION_DOWN, used to detect a second tap within 500 ms.
     */
    public long lastClickTime;
    /**
     * Baselines captured on ACTION_DOWN; a vertical drag sets the level to the baseline minus a
     * scaled offset, so the result does not accumulate across move events.
     */
    public int startVolume = -1;
    public int startBrightness = -1;
    public boolean dragTouchEnable;
    /**
     * Start offset that loadVideo passes to the video player when it is above zero; set by
     * setSeek, setSeekContainsMedia, the play button near the end, and definition switches.
     */
    public int seekPosition;
    public String videoUrl;
    public String audioUrl;
    /**
     * The audio URL as given, kept so the proxy URL can be resolved again once the download in
     * loadVideo succeeds.
     */
    public String rawAudioUrl;
    /**
     * Refreshed from the video player on every drag-seek move.
     */
    public long duration;
    /**
     * One entry per definition; a later entry with the same definition replaces the earlier one,
     * and entries are only removed when setVideoDatas receives null.
     */
    public Map<FZVideoDefinition, FZVideoData> definitionMap = new HashMap<>();
    /**
     * Last position reported by onPositionChanged; a definition switch copies it into seekPosition
     * so the new source starts there.
     */
    public int playPosition;
    /**
     * Orientation state shared by onActionClick and FZOrientationEventListener: userRotating marks
     * a rotation requested by the full-screen button, and the two ignoreSensor flags decide
     * whether the sensor may override that request.
     */
    public boolean isLandscape = false;
    public boolean userRotating = false;
    public boolean ignoreSensorLandscape = true;
    public boolean ignoreSensorPortrait = true;
    public FZPercentVH percentView;
    /**
     * Null means setMute was never called; otherwise loadVideo applies this value again right
     * after starting the players.
     */
    public Boolean muted = null;
    /**
     * Mirrors the system auto-rotate setting as read by syncAutoRotate.
     */
    public boolean autoRotate = false;
    public RotationObserver rotationObserver;
    /**
     * Subtitle entries searched on every position update; null disables subtitle updates.
     */
    public List<? extends SrtData> srtList = new ArrayList<>();

    /**
     * Options object read by init() and by later calls; the view keeps this same instance and
     * writes screenType into it, so getScreenType reflects layout changes made by the view.
     */
    public static class Builder {
        public FZVideoViewListener videoListener;
        public DefinitionSelectPopupWindow.DefinitionChangedListener definitionListener;
        public boolean looping, allowMobileDataPlay, fitsSystemWindows;
        public boolean fullscreenEnabled = true, definitionEnabled = true, useMediaSdkUrl = true;
        /**
         * Passed unchanged to the action view's hide delay and definition switch delay in init().
         */
        public long controlHideDelay = 5000, definitionSwitchDelay = 15000;
        // 1: landscape layout, 2: portrait layout.
        public int screenType = 2;
        public boolean orientationSensorEnabled = true;
        /**
         * Together with lockBackInFull, decides the action view's lock-back state in init().
         */
        public boolean lockBack = false;
        /**
         * Passed to the action view as its progress update interval.
         */
        public int progressDelay = 500;
        /**
         * doubleTapToPlay lets a second tap within 500 ms toggle playback; singleTapToShow makes a
         * single tap post message 1, which toggles playback after 500 ms unless a second tap
         * cancels it.
         */
        public boolean doubleTapToPlay = true, singleTapToShow = false;
        /**
         * Read only in init(), where each entry makes that action icon visible and sets its image.
         */
        public HashMap<Integer, Integer> iconResourceMap = new HashMap<>();
        /** Same as videoListener, under the name some pages set; used when videoListener is not set. */
        public FZVideoViewListener listener;
        /** Same as fitsSystemWindows, under the name some pages set. */
        public boolean fitSystemWindows;
        /** Keeps the lock-back button shown (as lockBack), under the name some pages set. */
        public boolean lockBackInFull;

        /**
         * A second call with the same actionType replaces the earlier icon.
         */
        public Builder setActionViewIconResource(int actionType, int iconResource) {
            this.iconResourceMap.put(actionType, iconResource);
            return this;
        }

        /** Same as setActionViewIconResource: the icon of the action button actionType (101 back, 102 more). */
        public Builder addIconResource(int actionType, int iconResource) {
            return setActionViewIconResource(actionType, iconResource);
        }

        public Builder setFullScreen(boolean fullscreenEnabled) {
            this.fullscreenEnabled = fullscreenEnabled;
            return this;
        }

        public Builder setFitsStatusBars(boolean fitsSystemWindows) {
            this.fitsSystemWindows = fitsSystemWindows;
            return this;
        }

        /** 1: landscape layout, 2: portrait layout. */
        public Builder setScreenType(int screenType) {
            this.screenType = screenType;
            return this;
        }

        /**
         * Sets videoListener, which build() prefers over the listener field.
         */
        public Builder setListener(FZVideoViewListener listener) {
            this.videoListener = listener;
            return this;
        }

        /**
         * Falls back to the listener field only when videoListener is still null, so setListener
         * wins when both are set.
         */
        public FZVideoView build(Context context) {
            if (videoListener == null) {
                videoListener = listener;
            }
            return new FZVideoView(context, this);
        }

    }

    /**
     * Reachable only through Builder.build.
     */
    private FZVideoView(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        init();
    }

    /**
     * Order matters: the inflated layout must exist before the action view and video view are
     * looked up, both players need the video view and this listener, and the builder options are
     * applied only once the action view exists.
     */
    private void init() {
        setOrientation(VERTICAL);
        // Inflating with a null root drops the XML layout parameters, so the root view gets
        // MATCH_PARENT parameters set by hand below.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fz_lib_media_video_view, null);
        LayoutParams layoutParams = new LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
        addView(rootView);

        rootCard = rootView.findViewById(R.id.layoutRoot);

        // Action view.
        actionView = rootView.findViewById(R.id.actionView);
        actionView.setVisibility(VISIBLE);
        actionView.setListener(this);
        actionView.setVideoView(this);

        // Video View.
        videoView = rootView.findViewById(R.id.viewVideo);
        videoPlayer = new FZVideoPlayer(videoView, getContext());
        videoPlayer.setPlayerListener(this);

        // SrtView
        srtView = rootView.findViewById(R.id.mTvSrt);

        // Audio player.
        audioPlayer = new FZAudioPlayer(getContext());
        audioPlayer.setPlayerListener(this);

        if (builder.iconResourceMap.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : builder.iconResourceMap.entrySet()) {
                actionView.setIconVisible(entry.getKey());
                actionView.setIconResource(entry.getKey(), entry.getValue());
            }
        }
        // Either lock-back name enables the lock-back state.
        actionView.setLockBack(builder.lockBack || builder.lockBackInFull);
        actionView.setHideDelay(builder.controlHideDelay);
        actionView.setFitsSystem(builder.fitsSystemWindows || builder.fitSystemWindows);
        // The seek bar's enabled state is taken from builder.definitionEnabled.
        actionView.seekBar.setEnabled(builder.definitionEnabled);
        actionView.setDefinitionSwitchDelay(builder.definitionSwitchDelay);
        actionView.setProgressInterval(builder.progressDelay);
        if (!builder.fullscreenEnabled) {
            // Hide the full screen button.
            actionView.setIconInvisible(202);
        }

        // Adjust size.
        if (builder.screenType == 1) {
            // A landscape layout is sized at once; a portrait layout keeps the inflated
            // MATCH_PARENT size.
            updateLandscapeSize();
        }

        // The orientation listener must exist before syncAutoRotate, which enables or disables it;
        // the observer then calls syncAutoRotate again whenever the system auto-rotate setting
        // changes. new Handler() binds to the looper of the thread constructing the view.
        if (builder.orientationSensorEnabled) {
            orientationListener = new FZOrientationEventListener(getContext());
            rotationObserver = new RotationObserver(new Handler());
            rotationObserver.register();
            syncAutoRotate();
        }
    }

    /**
     * Takes the shorter screen side times videoAspectRatio; for a 1080 x 2340 screen, 1080 * 0.56
     * = 604.8, returned as 604.
     */
    public static int computeVideoSize(Context context) {
        float screenWidth = FZMediaUtils.getScreenWidth(context);
        float screenHeight = FZMediaUtils.getScreenHeight(context);
        if (screenWidth > screenHeight) {
            screenWidth = screenHeight;
        }
        float width = screenWidth * videoAspectRatio;
        return (int) width;
    }

    /**
     * Width of the video area in landscape, limited by the short screen side.
     */
    public static int getLandscapeWidth(Context context, boolean fitsSystemWindows) {
        float screenWidth = FZMediaUtils.getScreenWidth(context);
        float screenHeight = FZMediaUtils.getScreenHeight(context);
        if (screenWidth < screenHeight) {
            float shortSide = fitsSystemWindows ? (float) FZMediaUtils.getScreenWidth(context)
                    : FZMediaUtils.getScreenWidth(context) - FZMediaUtils.getStatusBarHeight(context);
            screenWidth = screenHeight;
            screenHeight = shortSide;
        }
        float height = screenWidth * videoAspectRatio;
        return (int) ((height > screenHeight ? screenHeight : height) / videoAspectRatio);
    }

    /**
     * Height of the video area in landscape, limited by the short screen side.
     */
    public static int getLandscapeHeight(Context context, boolean fitsSystemWindows) {
        float screenWidth = FZMediaUtils.getScreenWidth(context);
        float screenHeight = FZMediaUtils.getScreenHeight(context);
        if (screenWidth < screenHeight) {
            int shortSide = fitsSystemWindows ? FZMediaUtils.getScreenWidth(context)
                    : FZMediaUtils.getScreenWidth(context) - FZMediaUtils.getStatusBarHeight(context);
            screenWidth = screenHeight;
            screenHeight = shortSide;
        }
        float height = screenWidth * videoAspectRatio;
        return (int) (height > screenHeight ? screenHeight : height);
    }

    /**
     * Records the landscape layout in builder.screenType before resizing. The cast requires the
     * video view's parent in the inflated layout to be a RelativeLayout.
     */
    public final void updateLandscapeSize() {
        builder.screenType = 1;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        params.width = getLandscapeWidth(getContext(), builder.fitsSystemWindows || builder.fitSystemWindows);
        params.height = getLandscapeHeight(getContext(), builder.fitsSystemWindows || builder.fitSystemWindows);
        videoView.setLayoutParams(params);
        actionView.setLandscapeStatus();
    }

    /**
     * @param videoUrl Video url to play.
     */
    public void prepare(String videoUrl) {
        prepareAndLoad(videoUrl, null, null);
    }

    /**
     * If prepareSources sets waitPlay, the following loadVideo returns without starting anything.
     */
    public void prepareAndLoad(String videoUrl, String audioUrl, String cover) {
        prepareSources(videoUrl, audioUrl, cover);
        loadVideo();
    }

    /**
     * An empty videoUrl returns before anything changes, so the previous URLs stay in place. Any
     * exception is logged and swallowed, which can leave only some of the fields updated.
     */
    public void prepareSources(String videoUrl, @Nullable String audioUrl, @Nullable String cover) {
        FZMediaLog.d("FZVideoView", "prepare .. in .. ");
        try {
            if (TextUtils.isEmpty(videoUrl)) {
                FZMediaLog.d("FZVideoView", "prepare .. TextUtils.isEmpty(videoUrl) .. ");
                return;
            }
            setVisibility(VISIBLE);
            requestFocus();
            actionView.cancelAutoHide();
            actionView.removeWaterMark();
            if (!TextUtils.isEmpty(cover)) {
                actionView.showCover(cover);
                FZMediaLog.d("FZVideoView", "prepare .. mActionView.showCover(cover) .. ");
            }
            // The action view receives the URL as given, before proxying.
            actionView.setCurrentDefinition(videoUrl);
            // prepare video url.
            if (builder.useMediaSdkUrl) {
                this.videoUrl = FZMediaSDK.getInstance().getProxyUrl(videoUrl);
            } else {
                this.videoUrl = videoUrl;
            }
            videoPlayer.setLooping(builder.looping);

            if (autoRotate && orientationListener != null) {
                orientationListener.enable();
            }

            // prepare audio url.
            if (!TextUtils.isEmpty(audioUrl)) {
                rawAudioUrl = audioUrl;
                this.audioUrl = FZMediaSDK.getInstance().getProxyUrl(audioUrl);
                videoPlayer.setMute(true);
                audioPlayer.setLooping(builder.looping);
            }

            // wait play.
            if (!videoPlayer.isPlaying() && !builder.allowMobileDataPlay && !FZMediaUtils.isWifiConnected(getContext())) {
                waitPlay = true;
                FZMediaLog.d("FZVideoView", "prepare .. mWaitPlay = true .. ");
                actionView.setPlayCenterViewVisible(View.VISIBLE);
            }
        } catch (Exception e) {
            FZMediaLog.e("FZVideoView", e.toString());
        }
    }

    /**
     * Does nothing while waitPlay is set. An audio URL starting with "http" is downloaded first;
     * on success the proxy URL is resolved again from rawAudioUrl and loadVideo runs once more on
     * the action view's thread, reaching the start branch only if the new URL no longer starts
     * with "http". Exceptions are logged and swallowed.
     */
    public final void loadVideo() {
        try {
            if (waitPlay) {
                return;
            }
            actionView.showProgress();
            if (audioUrl != null && audioUrl.startsWith("http")) {
                FZMediaDownloadUtils.getInstance().download(audioUrl, new FZMediaDownloadUtils.MediaDownloadListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            audioUrl = FZMediaSDK.getInstance().getProxyUrl(rawAudioUrl);
                            actionView.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadVideo();
                                }
                            });
                        } catch (Exception e) {
                            FZMediaLog.e("FZVideoView", e.toString());
                        }
                    }

                    @Override
                    public void onFailure() {
                        try {
                            // The failure handling is posted to the action view's thread and
                            // reports through videoListener.onUrlChanged; any exception, including
                            // a null listener, is swallowed.
                            actionView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String errorTips = "";
                                        Toast.makeText(getContext(), errorTips, Toast.LENGTH_LONG);
                                        builder.videoListener.onUrlChanged(errorTips);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                            FZMediaLog.e("FZVideoView", e.toString());
                        }
                    }
                });
            } else {
                // Only a positive seekPosition is passed as a start offset.
                if (seekPosition > 0) {
                    videoPlayer.start(videoUrl, seekPosition);
                } else {
                    videoPlayer.start(videoUrl);
                }
                if (!TextUtils.isEmpty(audioUrl)) {
                    audioPlayer.start(audioUrl);
                }
                // Applies the last setMute choice to the players that were just started.
                if (muted != null) {
                    setMute(muted);
                }
            }
        } catch (Exception e) {
            FZMediaLog.d("FZVideoView", e.toString());
        }
    }

    /**
     * Does nothing when the video player is null or its play state is 9. After starting both
     * players it refreshes the play/pause status and reports 12 to onPositionChanged; on failure
     * it logs and reports an empty string to onUrlChanged.
     */
    public void startPlayback(boolean allowMobileDataPlay) {
        try {
            if (videoPlayer != null && videoPlayer.getPlayState() != 9) {
                videoPlayer.start(allowMobileDataPlay);
                actionView.setVideoStatus(videoPlayer.getPlayState());
                if (audioPlayer != null) {
                    audioPlayer.start(allowMobileDataPlay);
                }
                if (builder.videoListener != null) {
                    builder.videoListener.onPositionChanged(12);
                }
            }
        } catch (Exception e) {
            String tag = FZVideoView.class.getSimpleName();
            CommonHelper.logExceptionMedia(e, CommonHelper.newBuilderOf("start: "), tag);
            if (builder.videoListener != null) {
                builder.videoListener.onUrlChanged("");
            }
        }
    }

    /**
     * Pauses both players, refreshes the status and reports 4 to onPositionChanged, which is the
     * same value the pause branch of togglePlayback reports.
     */
    public void pausePlayback() {
        try {
            if (videoPlayer != null) {
                videoPlayer.pause();
                actionView.setVideoStatus(videoPlayer.getPlayState());
                if (audioPlayer != null) {
                    audioPlayer.pause();
                }
                if (builder.videoListener != null) {
                    builder.videoListener.onPositionChanged(4);
                }
            }
        } catch (Exception e) {
            String tag = FZVideoView.class.getSimpleName();
            CommonHelper.logExceptionMedia(e, CommonHelper.newBuilderOf("pause: "), tag);
            if (builder.videoListener != null) {
                builder.videoListener.onUrlChanged("");
            }
        }
    }

    /**
     * Pausing first refreshes the controls and notifies the listener before both players are
     * stopped.
     */
    public void stopPlayback() {
        try {
            pausePlayback();
            if (videoPlayer != null) {
                videoPlayer.stop();
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        } catch (Exception e) {
            String tag = FZVideoView.class.getSimpleName();
            CommonHelper.logExceptionMedia(e, CommonHelper.newBuilderOf("stop: "), tag);
        }
    }


    /**
     * Toggle play or pause.
     */
    public void togglePlayback(boolean allowMobileDataPlay) {
        try {
            if (videoPlayer != null) {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    actionView.setVideoStatus(videoPlayer.getPlayState());
                    if (audioPlayer != null) {
                        audioPlayer.pause();
                    }
                    if (builder.videoListener != null) {
                        builder.videoListener.onPositionChanged(4);
                    }
                } else {
                    // A null data source makes equals throw, which the catch below reports as an
                    // error.
                    if (!videoPlayer.getDataSource().equals(videoUrl)) {
                        loadVideo();
                        return;
                    }
                    videoPlayer.start(allowMobileDataPlay);
                    actionView.setVideoStatus(videoPlayer.getPlayState());
                    if (audioPlayer != null) {
                        audioPlayer.start(allowMobileDataPlay);
                    }
                    if (builder.videoListener != null) {
                        builder.videoListener.onPositionChanged(12);
                    }
                }
            }
        } catch (Exception e) {
            String tag = FZVideoView.class.getSimpleName();
            CommonHelper.logExceptionMedia(e, CommonHelper.newBuilderOf("startOrPause-error: "), tag);
            if (builder.videoListener != null) {
                builder.videoListener.onUrlChanged("");
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The listener is nulled first so teardown produces no callbacks, and pending handler messages
     * are removed so a queued single-tap toggle cannot run against released players. Afterwards
     * videoPlayer, audioPlayer and handler are null, so methods that check them for null do
     * nothing and the rest throw or swallow exceptions.
     */
    public void release() {
        FZMediaFrameUtils.getInstance().release();
        actionView.cancelProgressTimer();
        builder.videoListener = null;
        orientationListener = null;
        try {
            if (rotationObserver != null) {
                rotationObserver.unregister();
                rotationObserver = null;
            }
            videoView.suspend();
        } catch (Exception e) {
        }
        try {
            if (videoPlayer != null) {
                videoPlayer.destroy();
            }
            if (audioPlayer != null) {
                audioPlayer.destroy();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
        videoPlayer = null;
        audioPlayer = null;
        handler = null;
    }

    /**
     * Restarts playback with mobile data allowed only after the first call, when not waiting and
     * when visible. The orientation listener and rotation observer are turned back on to match
     * what onPause turned off.
     */
    public void onResume() {
        if (!resumeOnShow || waitPlay || getVisibility() != VISIBLE) {
            resumeOnShow = true;
        } else {
            startPlayback(true);
        }
        try {
            if (autoRotate && orientationListener != null && getVisibility() == VISIBLE) {
                orientationListener.enable();
            }
            if (rotationObserver != null) {
                rotationObserver.register();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sensors and the observer are always turned off, but playback is paused only while the view
     * is visible.
     */
    public void onPause() {
        try {
            if (orientationListener != null) {
                orientationListener.disable();
            }
            if (rotationObserver != null) {
                rotationObserver.unregister();
            }
        } catch (Exception e) {
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        try {
            // Play states 0, 1 and 2 set waitPlay, so after resuming the user must press the
            // center play button before loadVideo runs again.
            if (videoPlayer.getPlayState() == 0
                    || videoPlayer.getPlayState() == 1
                    || videoPlayer.getPlayState() == 2) {
                waitPlay = true;
                actionView.setPlayCenterViewVisible(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        pausePlayback();
    }


    /**
     * Landscape uses the fixed size from updateLandscapeSize; any other orientation lets the video
     * fill its parent and records the portrait layout in builder.screenType.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateLandscapeSize();
        } else {
            builder.screenType = 2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(params);
            actionView.setPortraitStatus();
        }
    }

    /**
     * Forwards to the video player, which must not have been released.
     */
    public void setAutoPlayAfterPrepared(boolean enable) {
        videoPlayer.setAutoPlayAfterPrepared(enable);
    }

    public void setBrightnessTouchEnable(boolean brightnessTouchEnable) {
        this.brightnessTouchEnable = brightnessTouchEnable;
    }

    public void setDefinitionBg(int resource) {
        if (actionView != null) {
            actionView.setDefinitionBg(resource);
        }
    }

    public void setDragTouchEnable(boolean dragTouchEnable) {
        this.dragTouchEnable = dragTouchEnable;
    }

    /**
     * True rounds the card corners by 15 dp converted to pixels; false removes the rounding.
     */
    public void setIsRadius(boolean isRadius) {
        if (isRadius) {
            rootCard.setRadius(FZMediaUtils.dp2px(getContext(), 15));
        } else {
            rootCard.setRadius(0);
        }
    }

    /**
     * The value is stored so loadVideo can apply it again. When an audio player exists, true
     * silences the video player and unmutes the audio player, and false does the reverse; without
     * one, only the video player is changed. Exceptions are swallowed.
     */
    public void setMute(boolean mute) {
        try {
            this.muted = mute;
            if (audioPlayer != null) {
                if (mute) {
                    audioPlayer.setMute(false);
                    videoPlayer.setMute(true);
                } else {
                    audioPlayer.setMute(true);
                    videoPlayer.setMute(false);
                }
            } else {
                if (mute) {
                    videoPlayer.setMute(true);
                } else {
                    videoPlayer.setMute(false);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setPauseTouchEnable(boolean pauseTouchEnable) {
        this.pauseTouchEnable = pauseTouchEnable;
    }

    public void setPlayCenterIcon(int resource) {
        if (actionView != null)
            actionView.setPlayCenterIcon(resource);
    }

    public void setProgressDrawable(int resource) {
        try {
            actionView.setProgressDrawable(resource);
        } catch (Exception e) {
        }
    }

    public void setProgressThumb(int resource) {
        try {
            actionView.setProgressThumb(resource);
        } catch (Exception e) {
        }
    }

    public void setRadius(int radius) {
        rootCard.setRadius(radius);
    }

    /**
     * Only stores the offset; it takes effect on the next loadVideo call.
     */
    public void setSeek(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    public void setSeekBarEnable(boolean enable) {
        if (actionView != null) {
            actionView.setSeekBarEnable(enable);
        }
    }

    /**
     * Unlike setSeek, this moves the progress bar, time label and both players at once, and also
     * keeps the offset for the next loadVideo call.
     */
    public void setSeekContainsMedia(int seekPosition) {
        this.seekPosition = seekPosition;
        try {
            actionView.setProgress(seekPosition);
            actionView.setPlayedTime(seekPosition);
            actionView.showControls();
            if (videoPlayer != null) {
                videoPlayer.seekTo(seekPosition);
            }
            if (audioPlayer != null) {
                audioPlayer.seekTo(seekPosition);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null is stored as given; the view's visibility is left unchanged and onPositionChanged then
     * skips subtitle updates.
     */
    public void setSrt(List<? extends SrtData> srtData) {
        this.srtList = srtData;
        if (srtList != null) {
            srtView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null clears all definitions; otherwise entries are added on top of the existing map without
     * clearing it. The controls are rebound after every added entry and once more at the end.
     */
    public void setVideoDatas(FZVideoData[] videoDatas) {
        if (videoDatas == null) {
            definitionMap.clear();
        } else {
            for (int i = 0; i < videoDatas.length; i++) {
                putDefinition(videoDatas[i]);
            }
        }
        bindDefinitions();
    }

    /**
     * Entries that are null or have no definition are skipped.
     */
    private void putDefinition(FZVideoData videoData) {
        if (videoData == null) {
            return;
        }
        FZVideoDefinition definition = videoData.definition;
        if (definition != null) {
            definitionMap.put(definition, videoData);
            bindDefinitions();
        }
    }

    /**
     * Values outside 0 to 1 are ignored. The volume is set on the MediaPlayer read by reflection
     * from VideoView's private mMediaPlayer field; if that lookup or call throws, FZVolumeHelper
     * is used instead.
     */
    public void setVideoPlayerVolume(float volume) {
        if (volume < 0 || volume > 1) {
            return;
        }
        try {
            Class<?> vClass = Class.forName("android.widget.VideoView");
            Field mField = vClass.getDeclaredField("mMediaPlayer");
            mField.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) mField.get(videoPlayer.getVideoView());
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                FZVolumeHelper.getInstance(getContext()).setVolumePercent(startVolume * 100);
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    public void setVideoTitle(String title) {
        actionView.setTitle(title);
    }

    public void setVolumeTouchEnable(boolean volumeTouchEnable) {
        this.volumeTouchEnable = volumeTouchEnable;
    }

    public void setWaterInfo(FZVideoWaterMarkInfo waterInfo) {
        actionView.setWaterInfo(waterInfo);
    }

    public void setWaterMarkInfo(String userName, String defaultName, String logoUrl) {
        actionView.setWaterMarkInfo(userName, defaultName, logoUrl);
    }

    public void setWholeScreenIcon(int normalIcon, int landscapeIcon) {
        if (actionView != null) {
            actionView.setWholeScreenIcons(normalIcon, landscapeIcon);
        }
    }

    public void setPlayControlIcon(int playIcon, int pauseIcon) {
        if (actionView != null) {
            actionView.setPlayControlIcons(playIcon, pauseIcon);
        }
    }

    public ImageView getCoverView() {
        return actionView.getCoverView();
    }

    /**
     * Returns null when the action view has no cover view; otherwise converts the cover's current
     * drawable.
     */
    public Bitmap getCover() {
        ImageView coverView = actionView.getCoverView();
        if (coverView != null) {
            return FZMediaUtils.drawableToBitmap(coverView.getDrawable());
        }
        return null;
    }

    /**
     * Returns 0 after release.
     */
    @Override
    public int getCurrentPosition() {
        return videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return videoPlayer != null ? videoPlayer.getDuration() : 0;
    }

    public FZAudioPlayer getAudioPlayer() {
        return this.audioPlayer;
    }

    public FZVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public FZVideoActionView getFZVideoActionView() {
        return actionView;
    }

    /**
     * Position divided by duration; for example 30000 / 120000 = 0.25. Any exception, such as
     * after release, yields 0.
     */
    public float getPlayProgress() {
        try {
            int currentPosition = videoPlayer.getCurrentPosition();
            int duration = videoPlayer.getDuration();

            return (float) currentPosition / (float) duration;
        } catch (Exception e) {
            return 0;
        }
    }

    public int getScreenType() {
        return builder.screenType;
    }

    public List<? extends SrtData> getSrt() {
        return srtList;
    }

    /**
     * Returns 0 after release, as getCurrentPosition does.
     */
    public int getState() {
        return videoPlayer != null ? videoPlayer.getPlayState() : 0;
    }

    /**
     * Both players report here and are told apart by type. When the audio player reports 108 while
     * the video play state is 1, the audio is marked not opened, so the video player's own 108
     * later starts it. For the video player every event first forwards the play state to
     * onPositionChanged. Codes 103 to 105 from either player are passed to onUrlChanged.
     * Exceptions are swallowed and true is always returned.
     */
    @Override
    public boolean onPlayerEvent(int eventCode, String msg, FZIPlayer player) {
        try {
            FZMediaLog.e(getClass().getSimpleName(), "onStateChange: " + player.getClass().getSimpleName() + eventCode + ":" + msg);
            if (player instanceof FZAudioPlayer) {
                if (eventCode == 108) {
                    if (videoPlayer.getPlayState() == 1)
                        audioPlayer.setOpened(false);
                } else if (eventCode == 105 || eventCode == 104 || eventCode == 103) {
                    if (builder.videoListener != null) {
                        builder.videoListener.onUrlChanged(String.format("", msg));
                    }
                }
            } else {
                if (videoPlayer != null) {
                    if (builder.videoListener != null) {
                        builder.videoListener.onPositionChanged(videoPlayer.getPlayState());
                    }
                    if (eventCode == 108) {
                        actionView.setVideoStatus(videoPlayer.getPlayState());
                        if (audioPlayer != null && !audioPlayer.isOpened()) {
                            audioPlayer.setOpened(true);
                            audioPlayer.start(true);
                        }
                        actionView.setVideoStatus(videoPlayer.getPlayState());
                    } else if (eventCode == 105 || eventCode == 104 || eventCode == 103) {
                        actionView.stopProgressUpdates();
                        if (builder.videoListener != null) {
                            builder.videoListener.onUrlChanged(String.format("", msg));
                        }
                    } else if (eventCode == 106) {
                        actionView.setVideoStatus(videoPlayer.getPlayState());
                    } else if (eventCode == 101) {
                        // 101 starts periodic progress updates and hides the progress indicator;
                        // 102 stops the updates and shows it again.
                        actionView.scheduleProgressUpdate(actionView.getProgressInterval());
                        actionView.hideProgress();
                    } else if (eventCode == 102) {
                        actionView.stopProgressUpdates();
                        actionView.showProgress();
                    }
                }
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Returning true for ACTION_DOWN keeps the following moves and the release coming to this
     * view; large horizontal moves are handed to the superclass instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pauseTouchEnable) {
                    // Two downs within 500 ms count as a double tap: the pending single-tap
                    // message is cancelled so only one toggle happens. lastClickTime is updated on
                    // every down, so a third quick tap counts as another double tap.
                    if (System.currentTimeMillis() - lastClickTime <= 500) {
                        if (handler != null) {
                            handler.removeMessages(1);
                        }
                        if (builder.doubleTapToPlay) {
                            togglePlayback(shouldAutoSeek());
                        }
                        if (builder.videoListener != null) {
                            builder.videoListener.onVideoReady();
                        }
                    } else {
                        if (builder.singleTapToShow) {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1, 500);
                            }
                        }
                    }
                    lastClickTime = System.currentTimeMillis();
                }
                touchDownX = event.getX();
                touchDownY = event.getY();
                if (volumeTouchEnable) {
                    // Baselines are captured only when the matching gesture is enabled, so
                    // otherwise they keep their earlier values.
                    startVolume = FZVolumeHelper.getInstance(getContext()).getVolumePercent();
                }
                if (brightnessTouchEnable) {
                    startBrightness = FZBrightnessHelper.getInstance().getBrightness(getContext());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - touchDownX);
                // In drag mode a horizontal move of at least 5 dp seeks; a smaller one falls
                // through to the brightness or volume handling.
                if (dragTouchEnable) {
                    duration = videoPlayer.getDuration();
                    float vDy = event.getX() - touchDownX;
                    if (dx >= FZMediaUtils.dp2px(getContext(), 5)) {
                        // duration / getWidth() is long division; with duration 120000 ms and
                        // width 1080 px it gives 111, so a 100 px drag gives 11100, and 0.7 of
                        // that moves the position 7770 ms forward.
                        double skipDuration = duration / getWidth() * vDy;
                        long skipPosition = (long) videoPlayer.getCurrentPosition() + (long) (skipDuration * 0.7);
                        // Positions outside 0 to duration are not applied, and the origin is left
                        // unchanged so the next move is measured from the same point.
                        if (skipPosition >= 0 && skipPosition <= duration) {
                            actionView.setDrawVisText(true);
                            actionView.setProgressAndTime(skipPosition, duration);
                            videoPlayer.seekTo((int) skipPosition);
                            touchDownX = event.getX();
                            touchDownY = event.getY();
                        }
                    } else {
                        // Vertical drags of at least 17 dp adjust brightness on the left half or
                        // volume elsewhere; an upward drag gives a negative dy and raises the
                        // value.
                        int dy = (int) (event.getY() - touchDownY);
                        if (isTouchOnLeftHalf(event.getX()) && brightnessTouchEnable
                                && Math.abs(dy) >= FZMediaUtils.dp2px(getContext(), 17)) {
                            adjustingGesture = true;
                            // Integer division by 3: dragging up 90 px raises brightness by 30
                            // over the baseline taken at ACTION_DOWN.
                            FZBrightnessHelper.getInstance().setBrightness(getContext(), startBrightness - dy / 3);
                            if (percentView == null) {
                                percentView = new FZPercentVH(getContext());
                            }
                            percentView.setType(2);
                            percentView.show(rootCard);
                            percentView.setPercent(FZBrightnessHelper.getInstance().getBrightnessPercent(getContext()));
                            return true;
                        } else if (!adjustingGesture && volumeTouchEnable
                                && Math.abs(dy) >= FZMediaUtils.dp2px(getContext(), 17)) {
                            // Integer division by 9: dragging up 90 px raises the volume percent
                            // by 10 over the ACTION_DOWN baseline.
                            FZVolumeHelper.getInstance(getContext()).setVolumePercent(startVolume - dy / 9);
                            if (percentView == null) {
                                percentView = new FZPercentVH(getContext());
                            }
                            percentView.setType(1);
                            percentView.show(rootCard);
                            percentView.setPercent(FZVolumeHelper.getInstance(getContext()).getVolumePercent());
                            return true;
                        }
                    }
                } else if (dx >= FZMediaUtils.dp2px(getContext(), 50)) {
                    return super.onTouchEvent(event);
                } else {
                    int dy = (int) (event.getY() - touchDownY);
                    if (isTouchOnLeftHalf(event.getX()) && brightnessTouchEnable
                            && Math.abs(dy) >= FZMediaUtils.dp2px(getContext(), 17)) {
                        adjustingGesture = true;
                        FZBrightnessHelper.getInstance().setBrightness(getContext(), startBrightness - dy / 3);
                        if (percentView == null) {
                            percentView = new FZPercentVH(getContext());
                        }
                        percentView.setType(2);
                        percentView.show(rootCard);
                        percentView.setPercent(FZBrightnessHelper.getInstance().getBrightnessPercent(getContext()));
                        return true;
                    } else if (!adjustingGesture && volumeTouchEnable
                            && Math.abs(dy) >= FZMediaUtils.dp2px(getContext(), 17)) {
                        FZVolumeHelper.getInstance(getContext()).setVolumePercent(startVolume - dy / 9);
                        if (percentView == null) {
                            percentView = new FZPercentVH(getContext());
                        }
                        percentView.setType(1);
                        percentView.show(rootCard);
                        percentView.setPercent(FZVolumeHelper.getInstance(getContext()).getVolumePercent());
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Every release ends the gesture: the brightness lock, the drag time text and the
                // percent overlay are reset, and the volume baseline is taken again.
                float endX = event.getX();
                float endY = event.getY();
                adjustingGesture = false;
                actionView.setDrawVisText(false);
                startVolume = FZVolumeHelper.getInstance(getContext()).getVolumePercent();
                if (percentView != null) {
                    percentView.hide(rootCard);
                }
                float vDxEnd = Math.abs(endX - touchDownX);
                // A release of 50 dp or more sideways goes to the superclass; one within 20 dp
                // vertically counts as a tap and toggles the controls.
                if (vDxEnd >= FZMediaUtils.dp2px(getContext(), 50)) {
                    return super.onTouchEvent(event);
                }
                float vDyEnd = Math.abs(endY - touchDownY);
                if (vDyEnd <= FZMediaUtils.dp2px(getContext(), 20)) {
                    actionView.toggleControls();
                    return true;
                }
                break;
        }
        return true;
    }

    /**
     * Compares x minus the view's horizontal offset in its parent with half of its width; with
     * width 1000, offset 0 and x 300, 300 < 500 returns true.
     */
    public final boolean isTouchOnLeftHalf(float x) {
        int showX = getWidth() / 2;
        float leftX = x - getX();
        return showX > leftX;
    }

    /**
     * Created with the view and bound to the constructing thread's looper; message 1 is the
     * delayed single-tap toggle from onTouchEvent, which a second tap or release() removes.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                togglePlayback(shouldAutoSeek());
            }
        }
    };

    /**
     * After handling, every branch except the center button's waiting case reports the click
     * through onViewVisibilityChanged.
     */
    @Override
    public void onActionClick(View view, int actionType) {
        if (actionType == 201) {
            // Play control button.
            if (getDuration() - getCurrentPosition() <= 1000) {
                seekPosition = 0;
                togglePlayback(false);
            } else {
                togglePlayback(shouldAutoSeek());
            }
        } else if (actionType == 202) {
            // Full screen button.
            if (builder.fullscreenEnabled) {
                // Requires the context to be an Activity. userRotating and the cleared
                // ignoreSensor flag stop FZOrientationEventListener from undoing this request
                // until the device is turned to match it.
                try {
                    Activity context = (Activity) getContext();
                    userRotating = true;
                    if (!isLandscape) {
                        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        getFZVideoActionView().setFullIcon(R.drawable.fz_lib_media_shrink);
                        isLandscape = true;
                        ignoreSensorLandscape = false;
                    } else {
                        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        getFZVideoActionView().setFullIcon(R.drawable.fz_lib_media_icon_full);
                        isLandscape = false;
                        ignoreSensorPortrait = false;
                    }
                } catch (Exception e) {

                }
            }
        } else if (actionType == 101) {
            // The back action forces portrait only when the landscape layout is active; the cast
            // also requires an Activity context.
            if (builder.screenType == 1) {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (actionType == 203) {
            // Center play button.
            if (waitPlay) {
                waitPlay = false;
                actionView.setPlayCenterViewVisible(View.GONE);
                loadVideo();
                return;
            }
            if (getDuration() - getCurrentPosition() <= 1000) {
                togglePlayback(false);
            } else {
                togglePlayback(shouldAutoSeek());
            }
        }
        if (builder.videoListener != null) {
            builder.videoListener.onViewVisibilityChanged(view, actionType);
        }
    }

    /**
     * Reported by the players while playing; drives subtitles, the listener's duration callback
     * and audio alignment. Exceptions are swallowed.
     */
    @Override
    public void onPositionChanged(int currentPosition) {
        try {
            FZMediaLog.d("FZVideoView", "currentPosition == " + currentPosition);
            if (srtList != null) {
                String text = null;
                // The first entry whose start and end both enclose the position wins; when none
                // does, the subtitle is cleared.
                for (int i = 0; i < srtList.size(); i++) {
                    SrtData srtData = srtList.get(i);
                    long position = currentPosition;
                    if (position <= srtData.getEnd() && position >= srtData.getStart()) {
                        text = srtData.getSrt();
                        break;
                    }
                }
                if (text != null) {
                    srtView.setText(text);
                } else {
                    srtView.setText("");
                }
            }
            playPosition = currentPosition;
            if (builder.videoListener != null) {
                builder.videoListener.onDurationChanged(videoPlayer.getDuration(), currentPosition);
            }
            // The audio is realigned only when it drifts 600 ms or more from the video; with video
            // at 10000 and audio at 9300 the 700 ms gap makes the audio seek to 10000 and start if
            // it had stopped.
            if (audioPlayer != null && !TextUtils.isEmpty(audioUrl)
                    && Math.abs(currentPosition - audioPlayer.getCurrentPosition()) >= 600) {
                audioPlayer.seekTo(currentPosition);
                if (!audioPlayer.isPlaying()) {
                    audioPlayer.start(true);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * While the user drags the seek bar, any pending run of the action view posted as a Runnable
     * is removed; on release both players seek to the bar's progress and the controls are shown
     * again.
     */
    @Override
    public void onSeekTrackingChanged(boolean istracking, SeekBar seekBar) {
        try {
            if (istracking) {
                actionView.removeCallbacks(actionView);
            } else {
                int position = seekBar.getProgress();
                actionView.showControls();
                if (videoPlayer != null) {
                    videoPlayer.seekTo(position);
                }
                if (audioPlayer != null) {
                    audioPlayer.seekTo(position);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * True when there is no audio player or the audio and video positions differ by more than 500
     * ms, for example 800 ms. Callers pass the result as togglePlayback's allowMobileDataPlay
     * argument.
     */
    public final boolean shouldAutoSeek() {
        if (audioPlayer == null) {
            return true;
        }
        int audioCurrentPosition = audioPlayer.getCurrentPosition();
        int videoCurrentPosition = getCurrentPosition();
        if (Math.abs(audioCurrentPosition - videoCurrentPosition) > 500) {
            return true;
        }
        FZMediaLog.d("FZVideoView", "autoSeekTo ==  false");
        return false;
    }

    /**
     * Hands the current map to the action view's selector. A choice first notifies the builder's
     * listener and then carries playPosition over as seekPosition. A playing video is stopped and
     * reloaded at once through prepare. A paused one only gets new sources, and the next
     * togglePlayback sees the changed data source and calls loadVideo.
     */
    public final void bindDefinitions() {
        actionView.bindDefinitions(definitionMap, new DefinitionSelectPopupWindow.DefinitionChangedListener() {
            @Override
            public void onDefinitionChanged(FZVideoDefinition definition, String url) {
                if (builder.definitionListener != null) {
                    builder.definitionListener.onDefinitionChanged(definition, url);
                }
                seekPosition = playPosition;
                if (videoPlayer.isPlaying()) {
                    stopPlayback();
                    prepare(definitionMap.get(definition).url);
                } else {
                    prepareSources(definitionMap.get(definition).url, null, null);
                }
            }
        });
    }

    /**
     * Reacts to physical rotation only while enabled, which syncAutoRotate allows only when system
     * auto-rotate is on.
     */
    public class FZOrientationEventListener extends OrientationEventListener {

        public FZOrientationEventListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int angle) {
            try {
                // Angles up to 30 or from 330 count as upright, 230 to 310 as landscape, and all
                // others, including the unknown value -1, are ignored.
                if ((angle >= 0 && angle <= 30) || angle >= 330) {
                    // After the button requested landscape, upright readings are ignored until the
                    // device reaches landscape; that reading then clears userRotating and hands
                    // control back to the sensor. The same steps apply in reverse for a portrait
                    // request.
                    if (userRotating) {
                        if (isLandscape && !ignoreSensorLandscape) {
                            return;
                        }
                        ignoreSensorPortrait = true;
                        userRotating = false;
                        isLandscape = false;
                    } else if (isLandscape) {
                        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        getFZVideoActionView().setFullIcon(R.drawable.fz_lib_media_icon_full);
                        isLandscape = false;
                        userRotating = false;
                    }
                } else if (angle >= 230 && angle <= 310) {
                    if (userRotating) {
                        if (!isLandscape && !ignoreSensorPortrait) {
                            return;
                        }
                        ignoreSensorLandscape = true;
                        userRotating = false;
                        isLandscape = true;
                    } else if (!isLandscape) {
                        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        getFZVideoActionView().setFullIcon(R.drawable.fz_lib_media_shrink);
                        isLandscape = true;
                        userRotating = false;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * A setting value of 1 means system auto-rotate is on. When it is off and the landscape layout
     * is active, portrait is forced. Requires orientationListener to exist, which holds only when
     * the builder enabled the orientation sensor; a missing setting is swallowed.
     */
    public void syncAutoRotate() {
        try {
            int autoRotateOn = Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (autoRotateOn == 1) {
                autoRotate = true;
                orientationListener.enable();
            } else {
                autoRotate = false;
                orientationListener.disable();
                if (builder.screenType == 1) {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isLandscape = false;
                    userRotating = false;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Observes the system auto-rotate setting.
     */
    public class RotationObserver extends ContentObserver {
        public ContentResolver contentResolver;

        /**
         * The content resolver is captured once; if there was no context, register and unregister
         * do nothing.
         */
        public RotationObserver(Handler handler) {
            super(handler);
            if (getContext() != null) {
                contentResolver = getContext().getContentResolver();
            }
        }

        /**
         * Watches only the exact auto-rotate setting URI, without descendants; onResume and
         * onPause call register and unregister in pairs.
         */
        public void register() {
            if (contentResolver != null) {
                contentResolver.registerContentObserver(
                        Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                        false, this);
            }
        }

        public void unregister() {
            if (contentResolver != null) {
                contentResolver.unregisterContentObserver(this);
            }
        }

        /**
         * Runs on the handler given to the constructor, the one created in init(), and re-reads
         * the setting through syncAutoRotate.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            syncAutoRotate();
        }
    }
}
