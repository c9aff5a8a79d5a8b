package com.fz.lib.childbase.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one short audio at a time (a url, a file, a raw resource, or a time range of a url) on
 * one shared MediaPlayer; a new play stops the one before.
 */
public class FZAudioHelper2 {
    public static FZAudioHelper2 instance;

    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable stopAtEnd;
    private int stopAtMs;

    /**
     * Receives the length of an audio, in milliseconds.
     */
    public interface WeexDurationCallback {
        void onDuration(long duration);
    }

    public static synchronized FZAudioHelper2 getInstance() {
        if (instance == null) {
            instance = new FZAudioHelper2();
        }
        return instance;
    }

    public void play(String url) {
        play(url, 0, 0, null);
    }

    /**
     * Plays the audio from startMs; with endMs above startMs playback stops at endMs. The
     * listener hears when playback ends.
     */
    public void play(String url, final int startMs, final int endMs, final MediaPlayer.OnCompletionListener listener) {
        MediaPlayer player = newPlayer(listener);
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            release();
            throw new IllegalArgumentException("Cannot play " + url, e);
        }
        startWhenPrepared(player, startMs, endMs, listener);
        player.prepareAsync();
    }

    public void playRange(String url, int startMs, int endMs, MediaPlayer.OnCompletionListener listener) {
        play(url, startMs, endMs, listener);
    }

    /**
     * Plays a file; option 1 plays it in a loop.
     */
    public void playFileAudio(String path, int option) {
        MediaPlayer player = newPlayer(null);
        try {
            player.setDataSource(path);
            player.setLooping(option == 1);
        } catch (Exception e) {
            release();
            return;
        }
        startWhenPrepared(player, 0, 0, null);
        player.prepareAsync();
    }

    public void playAssetAudio(Context context, int rawResId, MediaPlayer.OnCompletionListener listener) {
        MediaPlayer player = newPlayer(listener);
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = context.getResources().openRawResourceFd(rawResId);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        } catch (Exception e) {
            release();
            return;
        } finally {
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                    // already closed
                }
            }
        }
        startWhenPrepared(player, 0, 0, listener);
        player.prepareAsync();
    }

    /**
     * Reads the length of the audio on a player of its own and reports it to the callback.
     */
    public void getAudioDuration(String url, final WeexDurationCallback callback) {
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            player.release();
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                long duration = mp.getDuration();
                mp.release();
                if (callback != null) {
                    callback.onDuration(duration);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();
                return true;
            }
        });
        player.prepareAsync();
    }

    public MediaPlayer newPlayer(final MediaPlayer.OnCompletionListener listener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                cancelStopAtEnd();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
        return mediaPlayer;
    }

    public void startWhenPrepared(final MediaPlayer player, final int startMs, final int endMs, final MediaPlayer.OnCompletionListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                if (startMs > 0) {
                    mp.seekTo(startMs);
                }
                mp.start();
                if (endMs > startMs) {
                    stopAtEnd = new Runnable() {
                        @Override
                        public void run() {
                            if (player == mediaPlayer) {
                                stop();
                                if (listener != null) {
                                    listener.onCompletion(player);
                                }
                            }
                        }
                    };
                    stopAtMs = endMs;
                    handler.postDelayed(stopAtEnd, endMs - startMs);
                }
            }
        });
    }

    public void cancelStopAtEnd() {
        if (stopAtEnd != null) {
            handler.removeCallbacks(stopAtEnd);
            stopAtEnd = null;
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            if (stopAtEnd != null) {
                handler.removeCallbacks(stopAtEnd);
            }
        }
    }

    public void resume() {
        if (mediaPlayer != null && !isPlaying()) {
            try {
                mediaPlayer.start();
                if (stopAtEnd != null) {
                    handler.removeCallbacks(stopAtEnd);
                    handler.postDelayed(stopAtEnd, Math.max(0, stopAtMs - mediaPlayer.getCurrentPosition()));
                }
            } catch (IllegalStateException e) {
                // not prepared yet
            }
        }
    }

    public void stop() {
        cancelStopAtEnd();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not started
            }
        }
    }

    public void release() {
        cancelStopAtEnd();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
