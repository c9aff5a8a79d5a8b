/*
 * Builds and owns the course video player for the whole-video dubbing screen. initViews creates an
 * FZVideoView wired to DubWholeVideoVHControl$2, places it in layout_video and sizes the video and
 * its cover to screen width at 16:9. Playback starts from a cover click or play(withAudio), and
 * both paths run hideCover. hideCover hides the cover, mutes the video when either the seek bar is
 * disabled or separate audio is on, starts playback, and starts or resumes the dub audio through
 * FZAudioHelper2. pause sets audioPaused so the next hideCover resumes instead of restarting.
 * setVideoUrl and setDubAudioPath supply the media beforehand, and onDestroy releases it.
 */
package com.fz.childmodule.dubbing.ui.vh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.ui.DubWholeFragment$9;
import com.fz.childmodule.dubbing.ui.contract.DubWholeContract;
import com.fz.childmodule.dubbing.utils.SrtGradientControl;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubWholeVideoVHControl implements View.OnClickListener, DubWholeContract.VHCtroller {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public View rootView;
    public FZVideoView videoView;
    /**
     * Its callback handles no messages itself, so the handler only runs posted Runnables, such as
     * the delayed seek queued by the player listener.
     */
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * The last position seen by onDurationChanged, kept to detect jumps of more than 1000 between
     * ticks.
     */
    public int currentPosition;
    public ImageView coverView;
    /**
     * Cast to DubWholeFragment$9 in hideCover and in the player callbacks, so it must be that type
     * at runtime.
     */
    public DubbingVideoVHListener listener;
    public boolean videoStarted;
    /**
     * Set by pause when dub audio is on, and read by hideCover to choose resume over play.
     */
    public boolean audioPaused;
    public String audioUrl;
    public String videoUrl;
    /**
     * Set through setCoverVisible. When true it mutes the video and makes an end status call the
     * fragment's onVideoComplete(1).
     */
    public boolean seekBarDisabled;
    public boolean audioEnabled;

    public ClickCallback clickCallback;

    public interface DubbingVideoVHListener {

    }

    /**
     * Told when the user starts the video: play() from the cover, playContainsMedia() from the
     * video's own play controls.
     */
    public interface ClickCallback {
        void playContainsMedia();

        void play();
    }

    /**
     * Views are built right away, so rootView must already hold mImgCover inside a RelativeLayout
     * and a layout_video FrameLayout, since their layout params are cast to those types.
     */
    public DubWholeVideoVHControl(View rootView, DubbingVideoVHListener listener) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        this.listener = listener;
        initViews(rootView);
    }

    /**
     * With the two-argument constructor clickCallback stays null and clicks only hide the cover.
     */
    public DubWholeVideoVHControl(View rootView, DubbingVideoVHListener listener, ClickCallback clickCallback) {
        this(rootView, listener);
        this.clickCallback = clickCallback;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7036, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FZVideoView.Builder builder = new FZVideoView.Builder();
        builder.definitionEnabled = true;
        builder.allowMobileDataPlay = true;
        builder.useMediaSdkUrl = false;
        builder.fullscreenEnabled = false;
        builder.orientationSensorEnabled = false;
        builder.progressDelay = 25;
        builder.videoListener = new DubWholeVideoVHControl$2(this);
        videoView = builder.build(context);
        // The seek bar starts disabled; setCoverVisible switches it later.
        videoView.getFZVideoActionView().seekBar.setEnabled(false);
        coverView = view.findViewById(R.id.mImgCover);
        coverView.setOnClickListener(this);
        FrameLayout frameLayout = view.findViewById(R.id.layout_video);
        frameLayout.addView(videoView);
        // video and cover both use the full screen width at a 16:9 ratio
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = FZUtils.getScreenWidth(context);
        // E.g. a 1080-wide screen gives 1080 * 9 / 16 = 607.5, truncated to 607.
        layoutParams.height = (int) (layoutParams.width * 9 / 16f);
        videoView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
        params.width = FZUtils.getScreenWidth(context);
        // The cover height is taken from the video's width, which is the same screen width.
        params.height = (int) (layoutParams.width * 9 / 16f);
        coverView.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7035, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only cover clicks are handled: the callback is told first, then playback starts.
        if (view == coverView) {
            if (clickCallback != null) {
                clickCallback.play();
            }
            hideCover();
        }
    }

    @Override
    public void hideCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DubWholeFragment$9 fragmentListener = (DubWholeFragment$9) listener;
        // A selectedIndex of -1 leaves srtVH unchanged.
        if (!PatchProxy.proxy(new Object[0], fragmentListener, DubWholeFragment$9.changeQuickRedirect, false, 6572, new Class[0], Void.TYPE).isSupported
                && fragmentListener.selectedIndex != -1) {
            fragmentListener.srtVH = SrtGradientControl.getInstance().getViewHolder(fragmentListener.selectedIndex);
        }
        coverView.setVisibility(View.GONE);
        videoView.setMute(seekBarDisabled || audioEnabled);
        videoView.startPlayback(true);
        // Dub audio plays only when enabled and a path is set; otherwise only the video plays.
        if (audioEnabled && audioUrl != null) {
            if (audioPaused) {
                audioPaused = false;
                FZAudioHelper2.getInstance().resume();
            } else {
                FZAudioHelper2.getInstance().play(audioUrl);
            }
        }
    }

    @Override
    public void showCover(String courseDataUrl) {
        if (PatchProxy.proxy(new Object[]{courseDataUrl}, this, changeQuickRedirect, false, 7041, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ChildImageLoader.getInstance().loadImage(context, coverView, courseDataUrl);
    }


    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception is printed and swallowed, so pause never throws to its caller; the shared
        // audio player is paused even when dub audio is off.
        try {
            if (audioEnabled) {
                audioPaused = true;
            }
            videoView.pausePlayback();
            FZAudioHelper2.getInstance().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts playback as a click on the cover does; withAudio plays the separate audio track
     * alongside the muted video.
     */
    @Override
    public void play(boolean withAudio) {
        // Must be set before hideCover, which reads it for muting and audio.
        audioEnabled = withAudio;
        hideCover();
    }

    /**
     * The course video to play; it is loaded now and starts when the cover is hidden.
     */
    public void setVideoUrl(String url) {
        videoUrl = url;
        videoView.prepare(url);
    }

    /**
     * The dubbed audio played along with the muted video; null plays the video alone.
     */
    public void setDubAudioPath(String path) {
        audioUrl = path;
        // A new path clears audioPaused so it plays from the start instead of resuming the old
        // track.
        audioPaused = false;
    }

    /** The video's length in ms (0 before it is loaded). */
    public int getDuration() {
        return videoView.getDuration();
    }

    /** Stops the separate audio, drops pending posts and releases the player. */
    public void onDestroy() {
        // Pending posts are dropped first so a queued seek cannot reach the player after release.
        handler.removeCallbacksAndMessages(null);
        FZAudioHelper2.getInstance().stop();
        videoView.release();
    }

    @Override
    public void setCoverVisible(boolean disabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(disabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7044, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parameter disables the seek bar; it is stored for hideCover's mute check and the
        // end-status handling.
        seekBarDisabled = disabled;
        videoView.setSeekBarEnable(!disabled);
    }

}
