/*
 * Plays one audio URL at a time through a single shared ExoPlayer, reached with getInstance().
 * Each play builds a fresh player: ensurePlayer releases the old one, which also drops the
 * listener, and then creates a player whose state and error events are forwarded to the current
 * AudioPlayerListener. playWithListener then attaches the new listener, builds an extractor source
 * for the URL and prepares it with play-when-ready set, so playback begins once the player is
 * ready. stop halts playback but keeps the player.
 */
package com.fz.lib.media.player;

import android.net.Uri;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.utils.FZMediaLog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class FZStaticAudioPlayer {
    public SimpleExoPlayer player;
    public MediaSource mediaSource;

    public static FZStaticAudioPlayer instance;

    public AudioPlayerListener listener;

    /**
     * Creates the instance on first use and returns that same one afterwards.
     */
    public static FZStaticAudioPlayer getInstance() {
        if (instance == null) {
            instance = new FZStaticAudioPlayer();
        }
        return instance;
    }

    public void ensurePlayer() {
        // Releasing first leaves player null, so the check below always passes and a new ExoPlayer
        // and listener are built on each call.
        release();
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(FZMediaSDK.getInstance().application, new DefaultTrackSelector());
            // The callback reads the listener field when an event arrives, so events go to
            // whichever listener is attached at that moment.
            player.addListener(new Player.EventListener() {

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    FZMediaLog.e("onPlayerStateChanged: ", playWhenReady + ":" + playbackState);
                    if (playbackState == Player.STATE_ENDED) {
                        if (listener != null) {
                            listener.onCompleted();
                        }
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        if (listener != null) {
                            listener.onBuffering();
                        }
                    } else if (playbackState == Player.STATE_READY){
                        if (listener != null) {
                            listener.onPrepared();
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException e) {
                    FZMediaLog.e("onPlayerError: ", e.getMessage());
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                }


            });
        }
    }

    public void release() {
        try {
            player.release();
            player = null;
            // The listener is cleared along with the player; callers attach one again after
            // ensurePlayer.
            listener = null;
        } catch (Exception e) {
            FZMediaLog.e("error: ", e.getMessage());
        }
    }

    public void play(String url) {
        playWithListener(url, null);
    }

    public void play(String url, AudioPlayerListener listener) {
        playWithListener(url, listener);
    }

    /** Toggle: stops when isPlaying (the url is playing now), otherwise plays the url. */
    public void play(String url, boolean isPlaying, AudioPlayerListener listener) {
        // Example: play(url, true, l) stops the current sound and ignores url and l, while
        // play(url, false, l) starts url with l.
        if (isPlaying) {
            stop();
        } else {
            playWithListener(url, listener);
        }
    }

    /** Stops what is playing; the player is kept for the next play. */
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void playWithListener(String url, AudioPlayerListener listener) {
        // A null URL leaves the current player and listener as they are.
        if (url == null) {
            return;
        }
        try {
            ensurePlayer();
            // Set after ensurePlayer, because its release clears the listener.
            this.listener = listener;
            // The second argument is the user-agent string used for network requests.
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(FZMediaSDK.getInstance().application, "audio/mpeg");

            //这里创建一个ExtractMediaSource，相当于把这路音频取出来
            mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url));
            player.setPlayWhenReady(true); //准备好在播放
            // Both true flags reset position and state, so each URL plays from its start.
            player.prepare(mediaSource, true, true);
        } catch (Exception e) {
            // Any failure is only logged; the listener is not told.
            FZMediaLog.e("error: ", e.getMessage());
        }
    }

    public interface AudioPlayerListener {
        void onPrepared();
        void onCompleted();
        void onBuffering();
        void onError(String errorMessage);
    }
}
