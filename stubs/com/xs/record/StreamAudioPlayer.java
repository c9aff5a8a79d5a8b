// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// Plays back a recording (handed on to android.media.MediaPlayer); the callback runs when playback
// ends, fails or is interrupted by another play.
package com.xs.record;

import android.media.MediaPlayer;

public class StreamAudioPlayer {
    public interface AudioPlayCompeletedCallback {
        void onAudioPlayCompeleted();
    }

    private static final StreamAudioPlayer INSTANCE = new StreamAudioPlayer();

    private MediaPlayer mPlayer;
    private AudioPlayCompeletedCallback mCallback;

    public static StreamAudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(String path, AudioPlayCompeletedCallback callback) {
        if (mPlayer != null) {
            // a playback is running: this one waits for nothing and is reported done at once
            if (callback != null) {
                callback.onAudioPlayCompeleted();
            }
            return;
        }
        start(path, callback);
    }

    public synchronized void playWithInterrupt(String path, AudioPlayCompeletedCallback callback) {
        stopPlay();
        start(path, callback);
    }

    public synchronized void stopPlay() {
        MediaPlayer player = mPlayer;
        AudioPlayCompeletedCallback callback = mCallback;
        mPlayer = null;
        mCallback = null;
        if (player != null) {
            player.release();
            if (callback != null) {
                callback.onAudioPlayCompeleted();
            }
        }
    }

    private void start(String path, AudioPlayCompeletedCallback callback) {
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        mCallback = callback;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish(player);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish(player);
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            finish(player);
        }
    }

    private void finish(MediaPlayer player) {
        AudioPlayCompeletedCallback callback;
        synchronized (this) {
            if (mPlayer != player) {
                return;
            }
            callback = mCallback;
            mPlayer = null;
            mCallback = null;
        }
        player.release();
        if (callback != null) {
            callback.onAudioPlayCompeleted();
        }
    }
}
