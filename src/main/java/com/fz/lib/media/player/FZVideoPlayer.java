/*
 * Plays a video file or URL in a supplied VideoView and keeps a cached playback position and state
 * code in the inherited fields. open stops any earlier playback through release, stores the source
 * and start position, and loads it into the view; start then seeks to the cached position when
 * asked to resume. pause caches the current position so a later start(true) continues from it, and
 * onPrepared keeps the MediaPlayer so muting can be applied. The view's prepared, info, error and
 * completion events all come back to this object.
 */
package com.fz.lib.media.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

/**
 * For Video
 */

public class FZVideoPlayer extends FZBasePlayer {

    public VideoView videoView;

    public FZVideoPlayer(VideoView videoView, Context context) {
        super(context);
        this.context = context;

        this.videoView = videoView;
        this.muted = false;


        // Registers this object as listener before any source is loaded; setOnInfoListener is
        // guarded on its own so an exception there still lets the error and completion listeners
        // be set.
        this.videoView.setOnPreparedListener(this);

        try {
            this.videoView.setOnInfoListener(this);
        } catch (Exception e) {
        }

        this.videoView.setOnErrorListener(this);
        this.videoView.setOnCompletionListener(this);

    }

    @Override
    public void open(String dataSource, int startPosition) {
        super.open(dataSource, startPosition);

        try {
            if (dataSource == null) {
                this.notifyError(104, "open", "url is null");
                return;
            }

            // Must run before the fields below are set, since release resets position and
            // playState to 0 and hides the view, which is why the view is made visible again
            // below.
            this.release();

            this.position = startPosition;
            this.dataSource = dataSource;
            this.playState = 1;

            if (this.listener != null) {
                this.listener.onPlayerEvent(109, null, this);
            }
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(dataSource);
            videoView.setBackgroundColor(Color.TRANSPARENT);
            videoView.requestFocus();


        } catch (Exception e) {
            this.notifyError(104, "open", e.getMessage());
        }
    }

    @Override
    public void start(boolean goOn) {
        super.start(goOn);
        try {
            if (this.videoView != null && !this.videoView.isPlaying()) {

                // Only a resume seeks; start(false) begins from wherever the view is, and a cached
                // position of 0 needs no seek.
                if (goOn && this.position > 0) {
                    this.videoView.seekTo(this.position);
                }

                this.videoView.start();

                this.playState = 3;
                if (this.listener != null) {
                    this.listener.onPlayerEvent(3, null, this);
                }
            }
        } catch (Exception e) {
            this.notifyError(104, "start", e.getMessage());
        }
    }

    @Override
    public int getDuration() {
        if (this.videoView != null) {
            return this.videoView.getDuration();
        }

        return 0;
    }


    @Override
    public void pause() {
        super.pause();
        try {
            // The state becomes 4 even when the view cannot pause; reading the position afterwards
            // caches it for the next start(true).
            this.playState = 4;
            if (this.videoView != null && this.videoView.canPause()) {
                this.videoView.pause();
                this.getCurrentPosition();
            }
        } catch (Exception e) {
            this.notifyError(104, "pause", e.getMessage());
        }
    }

    @Override
    public void release() {
        super.release();
        if (this.videoView != null) {
            try {
                this.playState = 0;
                this.position = 0;
                videoView.setVisibility(View.GONE);
                this.videoView.stopPlayback();
            } catch (Exception e) {
            }
        }

        this.mediaPlayer = null;
    }

    public int getCurrentPosition() {
        // A reported position of 0 never overwrites the cache, so after a pause at 5000 ms the
        // cached 5000 is still returned if the view later reports 0.
        if (this.videoView != null && this.videoView.getCurrentPosition() > 0) {
            this.position = this.videoView.getCurrentPosition();
        }
        return this.position;
    }

    public boolean isPlaying() {
        if (this.videoView != null) {
            return this.videoView.isPlaying();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer media) {
        this.mediaPlayer = media;
        if (muted) {
            this.mediaPlayer.setVolume(0, 0);
        }

        // Base prepared handling runs only while the state is 1, 0 or -1; if start has already set
        // 3 or pause has set 4, it is skipped.
        if (this.playState == 1 || this.playState == 0 || this.playState == -1) {
            super.onPrepared(media);
        }
    }

    @Override
    public void seekTo(int position) {
        try {
            if (this.videoView != null) {
                super.seekTo(position);
                this.position = position;
                this.videoView.seekTo(position);
            }
        } catch (Exception e) {
            this.notifyError(104, "seekTo", e.getMessage());
        }
    }

    public VideoView getVideoView() {
        return videoView;
    }
}
