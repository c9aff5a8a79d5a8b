/*
 * Wraps an ExoPlayer-based video view that plays the dubbing video one sentence at a time.
 * findView builds the player with a listener for the back image and position states, puts it at
 * the bottom of the inflated layout, and attaches the control listener. play() stores a sentence
 * window and speed and seeks to its start; unless repeat mode is on, it also posts this holder as
 * a 100 ms Runnable that seeks back to startTime whenever playback passes endTime, so the sentence
 * loops. That loop is cancelled by the next play(), by position states 3 or 12 in repeat mode, and
 * by release(). findView, reached through binding, must run first; the other methods skip their
 * work while videoView is null.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.dub.model.IVideoView;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.google.android.exoplayer2.PlaybackParameters;

/**
 * Being its own Runnable lets every removeCallbacks(this) cancel the one sentence loop that play()
 * posts, because the same instance is always posted.
 */
public class DubbingVideoVH extends ModuleBaseViewHolder implements Runnable, IVideoView, View.OnClickListener {
    /**
     * Sentence window in player milliseconds, compared with getCurrentPosition() in run(); play()
     * only accepts 0 <= startTime < endTime.
     */
    public int startTime;
    public int endTime;
    /**
     * Picks 0.8x speed instead of 1.0x, and is reapplied on every loop seek.
     */
    public boolean slowPlayback;
    /**
     * When true, play() posts no loop, and position states 3 and 12 pause playback and cancel any
     * pending loop.
     */
    public boolean isRepeat;
    public FZSimpleExoVideoView videoView;
    public DubbingVideoVHClickListener clickListener;
    public FZSimpleExoVideoView.OnControlChangedListener controlListener;

    /**
     * Only stores the listeners; the player does not exist until findView, which is where
     * controlListener gets attached.
     */
    public DubbingVideoVH(DubbingVideoVHClickListener clickListener, FZSimpleExoVideoView.OnControlChangedListener controlListener) {
        this.clickListener = clickListener;
        this.controlListener = controlListener;
    }

    @Override public int getLayoutResId() {
        return R.layout.m_dub_view_dub_video;
    }

    @Override public void findView(View itemView) {
        super.findView(itemView);
        // The item fills the width, and its height comes from computeVideoSize for this context.
        mItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mContext)));
        FZSimpleExoVideoView.Builder builder = new FZSimpleExoVideoView.Builder();
        builder.seekBarEnabled = false;
        // 101 identifies the back button image registered here
        FZSimpleExoVideoView.Builder reBuilder = builder.putImageResource(101, R.drawable.nav_icon_back_white02);
        reBuilder.listener = new FZVideoViewListener() {
            @Override public void onViewVisibilityChanged(View view, int status) {
                // Status 101 is the back image registered above; the cast means the holder must be
                // built with an Activity context, and the back press happens before clickVideoBack
                // is called.
                if (status == 101) {
                    ((Activity) mContext).onBackPressed();
                    if (clickListener != null) {
                        clickListener.clickVideoBack();
                    }
                }
            }

            @Override public void onPositionChanged(int position) {
                FZLogger.error("videoStatus: ", position + " : ");
                switch (position) {
                    // Only states 3 and 12 act here, and only in repeat mode; every other state is
                    // just logged.
                    case 3:
                    case 12:
                        if (isRepeat) {
                            if (videoView.isPlaying()) {
                                FZLogger.info("##dubbing## dubbing video vh 停止播放");
                                videoView.pause();
                            }
                            videoView.removeCallbacks(DubbingVideoVH.this);
                        }
                        break;
                }
            }

            @Override public void onUrlChanged(String videoUrl) {
                FZMediaLog.d("DubbingVideoVH:", "videoError: " + videoUrl);
            }

            @Override public void onDurationChanged(int position, int duration) {
            }

            @Override public void onVideoReady() {
                // Playback is started per sentence by play(), not when the video is ready.
            }
        };
        // The builder already holds the listener, so the built player reports to it from the
        // start.
        videoView = reBuilder.build(mContext);
        ViewGroup rootView = (ViewGroup) mItemView;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 draws the player first, so the layout's own children, such as btnPlay, stay on
        // top of the video.
        rootView.addView(videoView, 0, layoutParams);
        videoView.showWait();
        videoView.setOnControlChangedListener(controlListener);
        FZVideoViewUtils.setupExoVideoView(videoView);
    }

    @Override public void updateView(Object item, int position) {
        CourseDetail courseDetail = (CourseDetail) item;
    }

    /**
     * Does nothing if the player is missing or the window is invalid; for example, play(5000,
     * 3000, ...) returns without seeking.
     */
    @SuppressWarnings("all") @Override public void play(int startTime, int endTime, boolean checkTime, boolean slowPlayback) {
        if (videoView != null && startTime >= 0 && endTime >= 0 && startTime < endTime) {
            // Clearing any pending tick before a new one is posted keeps a single 100 ms chain;
            // repeated calls would otherwise stack loops.
            videoView.removeCallbacks(this);
            this.startTime = startTime;
            this.endTime = endTime;
            this.slowPlayback = slowPlayback;
            if (videoView.getExoPlayer() != null) {
                videoView.getExoPlayer().setPlaybackParameters(new PlaybackParameters(slowPlayback ?0.8f:1.0f));
            }
            videoView.seekTo(startTime);
            // With checkTime false, the call only sets speed and seeks, and no loop runs.
            if (checkTime && !isRepeat) {
                videoView.postDelayed(this, 100);
            }
        }
    }

    @Override public void setVideoUrl(String url){
        if (videoView != null) {
            videoView.play(url);
        }
    }

    @Override public void showCover(String coverUrl) {
        if (videoView != null) {
            videoView.showCover(coverUrl);
        }
    }

    @Override public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override public void stop() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    // Loops the current sentence: seeks back to its start once its end has been reached
    @SuppressWarnings("all") @Override public void run() {
        try {
            // Example: with the window 2000 to 5000, a tick at 5030 seeks back to 2000. Ticks
            // while paused only repost.
            if (videoView != null && videoView.isPlaying() && videoView.getCurrentPosition() >= endTime) {
                videoView.getExoPlayer().setPlaybackParameters(new PlaybackParameters(slowPlayback?0.8f:1.0f));
                videoView.getExoPlayer().seekTo(startTime);
            }
            // The tick reposts itself every time, so the loop runs until a callback removal. If
            // anything above throws, the catch skips this repost and the chain ends.
            videoView.postDelayed(this, 100);
        } catch (Exception ignore) {
        }
    }

    @Override public void setIsMute(boolean isMute) {
        try {
            // An IllegalStateException from the player is swallowed, and the mute state is left as
            // it was.
            if (videoView != null) {
                videoView.setIsMute(isMute);
            }
        } catch (IllegalStateException ignore) {
        }
    }

    /**
     * Pausing toggles off. Otherwise play() re-seeks to the sentence start and restarts the loop
     * before start(false). The listener is told in both cases.
     */
    @Override @OnClick(R2.id.btnPlay) public void onClick(View view) {
        if (view.getId() == R.id.btnPlay) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                play(startTime,endTime,true,slowPlayback);
                videoView.start(false);
            }
            if (clickListener != null) {
                clickListener.clickVideoPlayOriginVoice();
            }
        }
    }

    /** Inflates the player into the given container. */
    public void attachTo(LinearLayout parent) {
        // Inflating with attachToRoot true would return the parent instead of the item view, so
        // the item is inflated detached and added on the next line.
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(getItemView());
    }

    /** Magic-school pages have their own back button and a white page behind the player. */
    public void magicChange() {
        if (videoView != null) {
            videoView.setIsBackVisible(false);
            videoView.setVideoBackGroundColor(Color.WHITE);
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    /** Stops the sentence loop and frees the player. */
    public void release() {
        // Callbacks are removed before destroy so that no queued tick touches a destroyed player.
        if (videoView != null) {
            videoView.removeCallbacks(this);
            videoView.destroy();
        }
    }

    /**
     * clickVideoBack follows the Activity back press; clickVideoPlayOriginVoice follows every
     * play-button toggle.
     */
    public interface DubbingVideoVHClickListener {
        void clickVideoBack();

        void clickVideoPlayOriginVoice();
    }
}
