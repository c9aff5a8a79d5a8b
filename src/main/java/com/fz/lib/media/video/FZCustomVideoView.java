/*
 * Wraps a VideoView in an inflated layout and plays a video, optionally alongside a separate audio
 * track, reporting state and progress to the builder's FZCustomVideoViewListener. play resolves
 * the addresses and mutes the video when a separate audio address is given. It holds back when
 * mobile data is not allowed and Wi-Fi is off. startPlayback then either downloads an http audio
 * address first or opens both players. Both players call back into onPlayerEvent, which starts the
 * audio once the video reports state 108 and drives a 500 ms progress loop that reports positions
 * and pulls the audio back in step with the video. Many methods begin with a Robust PatchProxy
 * check that lets an installed patch replace the method body.
 */
package com.fz.lib.media.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.player.FZVideoPlayer;
import com.fz.lib.media.utils.FZMediaDownloadUtils;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class FZCustomVideoView extends LinearLayout implements FZIPlayer.PlayerListener {
    /**
     * Robust hot-patch hook: when a patch installs a redirect here, the PatchProxy checks at the
     * top of the methods send the call to the patch instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RelativeLayout rootLayout;
    public VideoView videoView;
    /**
     * SCREEN_TYPE_FULL after a switch to landscape and SCREEN_TYPE_NORMAL otherwise;
     * onConfigurationChanged sets it.
     */
    public int screenType = SCREEN_TYPE_NORMAL;
    public static final int SCREEN_TYPE_FULL = 0x01;
    public static final int SCREEN_TYPE_NORMAL = 0x02;
    /**
     * Height over width used to size the landscape video: 0.56, so a video 1920 pixels wide is
     * about 1075 pixels tall.
     */
    public static float videoAspectRatio = 56f / 100;
    public Builder builder;
    /**
     * Created once in setUpViews and reused; posting the same instance lets stopProgressUpdates
     * cancel any pending run with one removeCallbacks.
     */
    public UpdateProgressRunnable progressRunnable;
    /**
     * Start offset for the next open; set through setSeek, and startPlayback uses it only when
     * greater than zero, opening from the start otherwise.
     */
    public int seekPosition;
    /**
     * 播放音频  [视频的声音有时候来自两个音轨，一个视频文件， 一个音频文件]
     */
    public FZAudioPlayer audioPlayer;
    /**
     * Plays the picture, and its sound too unless a separate audio address is given; its listener
     * is this view.
     */
    public FZVideoPlayer videoPlayer;
    /**
     * 音频地址
     */
    public String audioUrl;
    /**
     * 音频播发地址
     */
    public String audioPath;
    /**
     * 视频播发地址
     */
    public String videoPath;
    public boolean prepared;
    /**
     * Set by play when mobile data is not allowed and Wi-Fi is not connected; while true,
     * startPlayback returns without opening anything.
     */
    public boolean networkPending;

    /**
     * Views and both players are built here, so play and the other methods can use them right
     * after construction.
     */
    public FZCustomVideoView(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        setUpViews();
    }

    /**
     * The view keeps this Builder and reads its flags when they are needed (useSdkUrl, loopEnabled
     * and allowMobileData in play, fillScreen on rotation), so later changes still apply;
     * useSdkUrl starts true and the other flags false.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FZCustomVideoViewListener listener;
        /**
         * 是否使用SDK生成的代理地址
         */
        public boolean useSdkUrl = true;
        /**
         * 是否允许在流量环境下播放
         */
        public boolean allowMobileData;
        /**
         * 是否充满屏幕, 铺满整个屏幕
         */
        public boolean fillScreen;
        /**
         * 是否循环播放
         */
        public boolean loopEnabled;

        /** The screen draws its own controls over the video. */
        public boolean customController;

        public Builder() {
            new HashMap<>();
        }

        public Builder setListener(FZCustomVideoViewListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCustomController(boolean customController) {
            this.customController = customController;
            return this;
        }

        /** The video view for the activity, set up with this builder. */
        public FZCustomVideoView build(Activity activity) {
            return new FZCustomVideoView(activity, this);
        }
    }


    /**
     * 开始播放
     *
     * @param url url地址
     */
    public void play(String url) {
        // As in the other methods with this check, when a Robust patch handles the method the call
        // returns here and the body below does not run.
        if(PatchProxy.proxy(new Object[]{url},this,changeQuickRedirect,false,30005,new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        // No audio address and no play state key: the video plays its own sound.
        play(url, null, null);
    }

    /**
     * 开始播放
     *
     * @param videoUrl     视频url
     * @param audioUrl     音频url
     * @param playStateKey 播放状态字段
     */
    public void play(String videoUrl, String audioUrl, String playStateKey) {
        if(PatchProxy.proxy(new Object[]{videoUrl,audioUrl,playStateKey},this,changeQuickRedirect,false,30006,new Class[]{String.class,String.class,String.class},Void.TYPE).isSupported) {
            return;
        }
        try {
            // An empty or null address leaves the view and every field as they were.
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }

            setVisibility(VISIBLE);
            requestFocus();

            // With useSdkUrl the video is played through the SDK's proxy address; otherwise the
            // given address is used as is.
            if (builder.useSdkUrl) {
                videoPath = FZMediaSDK.getInstance().getProxyUrl(videoUrl);
            } else {
                videoPath = videoUrl;
            }
            // Looping is copied from the builder on each play, so a changed loopEnabled applies
            // from the next call.
            videoPlayer.looping = builder.loopEnabled;

            if (!TextUtils.isEmpty(audioUrl)) {
                // The raw address is kept next to the proxy one because the download callback in
                // startPlayback asks the proxy for it again; the audio always goes through the
                // proxy, whatever useSdkUrl says.
                this.audioUrl = audioUrl;
                this.audioPath = FZMediaSDK.getInstance().getProxyUrl(audioUrl);

                // With a separate audio track the video player is muted so only the audio player
                // is heard.
                videoPlayer.setMute(true);
                audioPlayer.looping = builder.loopEnabled;
            } else {
                // No separate track: both addresses are cleared so startPlayback opens no audio,
                // the audio player is released, and the video plays its own sound.
                this.audioUrl = null;
                this.audioPath = null;
                audioPlayer.release();
                videoPlayer.setMute(false);
            }

            // Off Wi-Fi with mobile data not allowed, play stops before opening and marks
            // networkPending.
            if (!builder.allowMobileData && !FZMediaUtils.isWifiConnected(getContext())) {
                networkPending = true;
                requireListener();
                return;
            }
        } catch (Exception e) {
        }

        // Reached when the try block ends normally or an exception in it is swallowed;
        // startPlayback's own networkPending check keeps a held-back play from opening.
        startPlayback();
    }

    /**
     * Opens the players, or first downloads an http audio address and re-enters itself when the
     * download succeeds; startOrPause and resumePlayback also call it.
     */
    public final void startPlayback() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,30007,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        try {
            if (networkPending) {
                return;
            }
            requireListener();

            // An audio address still starting with http is downloaded before anything opens, so
            // the video waits for its sound; a null or non-http audioPath goes straight to
            // opening.
            if (audioPath != null && audioPath.startsWith("http")) {

                FZMediaDownloadUtils.getInstance().download(audioPath, new FZMediaDownloadUtils.MediaDownloadListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            // The proxy is asked again for the downloaded audio's address; the
                            // post below re-runs startPlayback on the UI thread, and that pass
                            // opens the players only once audioPath no longer starts with http.
                            audioPath = FZMediaSDK.getInstance().getProxyUrl(audioUrl);
                            rootLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    resumePlayback(FZCustomVideoView.this);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure() {
                        try {
                            // Failure is shown on the UI thread; the download is not retried here
                            // and nothing is opened.
                            rootLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(getContext(), "播放失败,点击重试!", Toast.LENGTH_LONG).show();
                                        notifyError("播放失败,点击重试!");
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

            } else {
                // A positive seekPosition opens the video at that offset; zero or a negative value
                // opens from the start.
                if (seekPosition > 0) {
                    videoPlayer.open(videoPath, seekPosition);
                } else {
                    videoPlayer.openFromStart(videoPath);
                }
                // The audio always opens from the start; while it plays, the progress loop later
                // moves it to the video's position once the two drift 600 or more apart.
                if (!TextUtils.isEmpty(audioPath)) {
                    audioPlayer.openFromStart(audioPath);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Static entry used by the download callback to call startPlayback on the given view.
     */
    public static void resumePlayback(FZCustomVideoView instance) {

        if(PatchProxy.proxy(new Object[]{instance},null,changeQuickRedirect,true,30021,new Class[]{FZCustomVideoView.class},Void.TYPE).isSupported) {
            return;
        }
        instance.startPlayback();
    }

    /**
     * Pauses the video, stops the progress loop, reports the video's new play state and then
     * pauses the audio; failures are logged and, with a listener set, passed to notifyError.
     */
    public void pause() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,30010,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        try {
            if (videoPlayer == null) {
                return;
            }
            videoPlayer.pause();
            stopProgressUpdates();
            notifyStateChange(videoPlayer.playState);
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        } catch (Exception e) {
            String tag = FZCustomVideoView.class.getSimpleName();
            FZMediaLog.e(tag, "pause: " + e.getLocalizedMessage());

            if (builder.listener != null) {
                notifyError("播放出错,请重新尝试!");
            }
        }
    }

    /** Pauses when playing, plays otherwise. */
    public void startOrPause() {
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            pause();
        } else {
            startPlayback();
        }
    }

    /** The screen went to the background: playback pauses. */
    public void onPause() {
        pause();
    }

    /** The screen came back; playback stays paused until the user plays again. */
    public void onResume() {
        if (videoPlayer != null) {
            notifyStateChange(videoPlayer.playState);
        }
    }

    /** Stops updates and releases the players. */
    public void release() {
        // The progress loop is stopped first so a pending run does not read positions from players
        // being released.
        stopProgressUpdates();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    public int getCurrentPosition() {
        if( PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,29998,new Class[0],Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,29998,new Class[0],Integer.TYPE)).intValue();
        }

        return videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        if( PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,29999,new Class[0],Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,29999,new Class[0],Integer.TYPE)).intValue();
        }
        return videoPlayer != null ? videoPlayer.getDuration() : 0;
    }

    public float getPlayProgress() {
        if( PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,30000,new Class[0],Float.TYPE)){
            return  ((Float)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,30000,new Class[0],Float.TYPE)).floatValue();
        }
        try {
            // Fraction played, for example 30000 / 120000 = 0.25; a zero duration gives NaN or
            // Infinity rather than 0, since float division does not throw, while a null player
            // ends in the catch and 0.
            return videoPlayer.getCurrentPosition() / (float) videoPlayer.getDuration();
        } catch (Exception e) {
        }
        return 0;
    }

    private void setUpViews() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29997,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Inflated without a parent, so the layout params are set by hand to fill this vertical
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fz_lib_media_video_view, null);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(param);
        addView(view);

        rootLayout = (RelativeLayout) view.findViewById(R.id.layoutRoot);
        videoView = (VideoView) view.findViewById(R.id.viewVideo);
        // Both players report to this view, so onPlayerEvent gets events from each and tells them
        // apart by type.
        videoPlayer = new FZVideoPlayer(videoView, getContext());
        videoPlayer.listener = this;

        audioPlayer = new FZAudioPlayer(getContext());
        audioPlayer.listener = this;

        progressRunnable = new UpdateProgressRunnable();
    }

    public int getScreenType() {
        return this.screenType;
    }

    public int getState() {
        if( PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,30013,new Class[0],Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,30013,new Class[0],Integer.TYPE)).intValue();
        }
        if (videoPlayer != null) {
            return videoPlayer.playState;
        }
        return 0;
    }

    public FZVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(PatchProxy.proxy(new Object[]{newConfig},this,changeQuickRedirect,false,30016,new Class[]{Configuration.class},Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);

        // Landscape sizes the VideoView explicitly from the screen size and the 0.56 ratio; any
        // other orientation, including an undefined one, sets it back to fill its parent.
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            screenType = SCREEN_TYPE_FULL;
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            int width = getVideoWidth(getContext(), builder.fillScreen);
            param.width = width;
            int height = getVideoHeight(getContext(), builder.fillScreen);
            param.height = height;
            videoView.setLayoutParams(param);
        } else {
            screenType = SCREEN_TYPE_NORMAL;
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            param.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            param.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(param);
        }
    }

    /**
     * 横屏时视频宽度：按宽高比适配长边，高度不超过短边
     */
    private static int getVideoWidth(Context context, boolean fillScreen) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(fillScreen ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 29995, new Class[]{Context.class, boolean.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same measuring as getVideoHeight, then divided by the ratio to get the width; on a 2400
        // by 1080 screen, 2400 × 0.56 = 1344 is over 1080, so the height is 1080 and the width
        // 1080 / 0.56 = 1928 after truncation.
        float longSide = FZMediaUtils.getScreenWidth(context);
        float shortSide = FZMediaUtils.getScreenHeight(context);
        // Screen sizes reported with width under height are swapped: the height becomes the long
        // side, and the width, less the status bar unless fillScreen is set, becomes the short
        // side.
        if (longSide < shortSide) {
            float available = fillScreen ? (float) FZMediaUtils.getScreenWidth(context)
                    : FZMediaUtils.getScreenWidth(context) - FZMediaUtils.getStatusBarHeight(context);
            longSide = shortSide;
            shortSide = available;
        }
        float height = longSide * videoAspectRatio;
        return (int) ((!(height > shortSide) ? height : shortSide) / videoAspectRatio);
    }

    /**
     * 横屏时视频高度：长边乘以宽高比，不超过短边
     */
    private static int getVideoHeight(Context context, boolean fillScreen) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(fillScreen ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 29996, new Class[]{Context.class, boolean.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // On a 1920 by 1080 screen, 1920 × 0.56 = 1075.2 fits under 1080, so the height is 1075;
        // on 1080 by 1920 with a 60-pixel status bar and no fillScreen, the short side is 1020 and
        // the height is capped there.
        float longSide = FZMediaUtils.getScreenWidth(context);
        float shortSide = FZMediaUtils.getScreenHeight(context);
        if (longSide < shortSide) {
            int available = fillScreen ? FZMediaUtils.getScreenWidth(context)
                    : FZMediaUtils.getScreenWidth(context) - FZMediaUtils.getStatusBarHeight(context);
            longSide = shortSide;
            shortSide = available;
        }
        float height = longSide * videoAspectRatio;
        return (int) (!(height > shortSide) ? height : shortSide);
    }

    /**
     * Receives events from both players; the return value is true whenever the body runs, and any
     * exception inside it is swallowed.
     */
    @Override
    public boolean onPlayerEvent(int state, String message, FZIPlayer player) {
        if( PatchProxy.isSupport(new Object[]{state,message,player},this,changeQuickRedirect,false,30015,new Class[]{Integer.TYPE,String.class,FZIPlayer.class},Boolean.TYPE)){
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{state,message,player},this,changeQuickRedirect,false,30015,new Class[]{Integer.TYPE,String.class,FZIPlayer.class},Boolean.TYPE)).booleanValue();
        }
        try {
            String tag = getClass().getSimpleName();
            FZMediaLog.e(tag, "onStateChange: " + player.getClass().getSimpleName() + state + ":" + message);

            // Audio events: an error state (103, 104 or 105) goes to notifyError when a listener
            // is set, and state 108 clears opened while the video's playState is 1, so the next
            // video state 108 starts the audio again.
            if (player instanceof FZAudioPlayer) {
                if (state == 108) {
                    if (videoPlayer.playState == 1) {
                        audioPlayer.opened = false;
                    }
                } else if (state == 105
                        || state == 104
                        || state == 103) {

                    if (builder.listener != null) {
                        notifyError(String.format("音频播放出错,请重新尝试(%s)!", message));
                    }
                }
            } else {
                if (videoPlayer == null) {
                    return true;
                }
                // Video state 108 reports the state, restarts the progress loop after 500 ms and
                // starts the audio once: opened is set before start, so a repeated 108 does not
                // start it again until an audio 108 clears the flag.
                if (state == 108) {
                    notifyStateChange(videoPlayer.playState);
                    postProgressUpdate(500);
                    if (audioPlayer != null && !audioPlayer.opened) {
                        audioPlayer.opened = true;
                        audioPlayer.start(true);
                    }
                } else if (state == 105
                        || state == 104
                        || state == 103) {

                    if (builder.listener != null) {
                        notifyError(String.format("播放出错,请重新尝试!(%s)!", message));
                    }
                } else if (state == 106) {

                    // State 106 reports the state and stops the progress loop; 101 restarts the
                    // loop and 102 stops it, neither with a state report and neither without a
                    // listener.
                    notifyStateChange(videoPlayer.playState);
                    stopProgressUpdates();
                } else if (state == 101) {
                    requireListener();
                    postProgressUpdate(500);

                } else if (state == 102) {
                    requireListener();
                    stopProgressUpdates();


                } else if (builder.listener != null) {
                    notifyStateChange(videoPlayer.playState);
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Tells the builder's listener the new play state; a listener must be set.
     */
    private void notifyStateChange(int playState) {
        builder.listener.onStateChanged(playState);
    }

    /**
     * 错误信息不传给监听器，只检查监听器是否存在
     */
    private void notifyError(String error) {
        requireListener();
    }

    /**
     * 此处的回调没有实际工作，但缺少监听器时仍会中止当前步骤
     */
    private void requireListener() {
        if (builder.listener == null) {
            throw new NullPointerException();
        }
    }


    /**
     * While the user drags (fromUser true) the progress loop stops; a call with fromUser false
     * seeks both players to the bar's progress and restarts the loop after 500 ms, so the bar's
     * range must be in the players' position units.
     */
    public void onSeekBarProgress(boolean fromUser, SeekBar seekBar) {
        if( PatchProxy.isSupport(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0), seekBar}, this, changeQuickRedirect, false, 30018, new Class[]{Boolean.TYPE, SeekBar.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0), seekBar}, this, changeQuickRedirect, false, 30018, new Class[]{Boolean.TYPE, SeekBar.class}, Void.TYPE);return;
        }
        try {
            if (!fromUser) {
                postProgressUpdate(500);
                int progress = seekBar.getProgress();
                if (videoPlayer != null) {
                    videoPlayer.seekTo(progress);
                }
                if (this.audioPlayer != null) {
                    this.audioPlayer.seekTo(progress);
                }
            } else {
                stopProgressUpdates();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancels any pending run first so repeated calls do not stack progress loops; a delay of zero
     * or less posts it at once.
     */
    public void postProgressUpdate(final int delay) {
        if( PatchProxy.isSupport(new Object[]{delay}, this, changeQuickRedirect, false, 30019, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{delay}, this, changeQuickRedirect, false, 30019, new Class[]{Integer.TYPE}, Void.TYPE);return;
        }
        if (progressRunnable == null) {

            return;
        }
        stopProgressUpdates();
        if (delay > 0) {
            postDelayed(progressRunnable, delay);
        } else {
            post(progressRunnable);
        }
    }


    /**
     * Reports the current position to the listener every 500 milliseconds.
     */
    public class UpdateProgressRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if( PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 30027, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 30027, new Class[0], Void.TYPE);return;
            }

            // Without a listener the run ends without rescheduling, so the loop stops until
            // postProgressUpdate is called again.
            if (builder.listener != null) {
                int newPosition = videoPlayer.getCurrentPosition();
                {
                    FZCustomVideoViewListener listener = builder.listener;
                    int duration = videoPlayer.getDuration();
                    listener.onProgressChanged(newPosition, duration);
                }
                FZCustomVideoView.this.progress(newPosition);//两个video时，保持audio同步
                // Re-posts itself every 500 ms; stopProgressUpdates or postProgressUpdate cancel
                // the pending run.
                postDelayed(progressRunnable, 500);
            }
        }
    }

    /**
     * Re-syncs the audio to the video position when the audio is playing and the two differ by 600
     * or more: audio at 9300 with video at 10000 differs by 700 and is moved to 10000, while 9500
     * is left alone.
     */
    private void progress(int position) {
        if( PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,30017,new Class[]{Integer.TYPE},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{position},this,changeQuickRedirect,false,30017,new Class[]{Integer.TYPE},Void.TYPE);

            return;
        }
        try {
            if (this.audioPlayer != null && this.audioPlayer.isPlaying()) {
                int duration = this.audioPlayer.getCurrentPosition();
                int prog = Math.abs(position - duration);
                if (prog >= 600) {
                    this.audioPlayer.seekTo(position);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * stop progress refresh task
     */
    public void stopProgressUpdates() {
        if( PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 30020, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 30020, new Class[0], Void.TYPE);return;
        }
        if (progressRunnable != null) {
            removeCallbacks(progressRunnable);
        }
    }

    public void setMute(boolean isMute) {
        if(PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,30014,new Class[]{Boolean.TYPE},Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.audioPlayer != null) {
                if (isMute) {
                    this.audioPlayer.setMute(false);
                    this.videoPlayer.setMute(true);
                } else {
                    this.audioPlayer.setMute(true);
                    this.videoPlayer.setMute(false);
                }
            } else {
                if (isMute) {
                    this.videoPlayer.setMute(true);
                } else {
                    this.videoPlayer.setMute(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only stored; it takes effect at the next startPlayback, which opens the video there while
     * the audio still opens from the start.
     */
    public void setSeek(int currentPosition) {
        this.seekPosition = currentPosition;
    }
}
