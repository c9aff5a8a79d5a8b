/*
 * Plays timed segments of point-reading audio through one shared IjkMediaPlayer, ending each
 * segment with a delayed runnable rather than a player callback. startAudio either seeks within
 * the URL that is already loaded or builds a new player and prepares it asynchronously. The
 * prepared and seek-complete listeners then start playback and call scheduleRunnable. It posts
 * singleEndRunnable (pause once) when repeatTracks is empty, or repeatRunnable (advance through
 * repeatTracks and wrap around) when it is not. currentTrack, repeatTracks, repeatIndex, paused,
 * audioUrl and seekPosition are shared by these callbacks.
 */
package com.fz.childmodule.mclass.ui.collation_home.model;

import com.meituan.robust.ChangeQuickRedirect;
import android.os.Handler;
import android.os.Message;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.logger.FZLogger;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于 IJKPlayer 的点读音频播放，按音轨的起止时间控制播放片段
 */

public class FZCollationIJKPlayer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZCollationIJKPlayer instance;
    public IjkMediaPlayer mediaPlayer;
    public CollationIJKPlayerListener listener;
    /**
     * Set by pause and cleared by startAudio; repeatRunnable only moves to the next track while it
     * is false.
     */
    public boolean paused;
    /**
     * URL loaded into mediaPlayer; null after release, which makes startAudio build and prepare a
     * new player instead of seeking.
     */
    public String audioUrl;
    public FZMaterialJsonData.BookBean.PageBean.TrackBean currentTrack;
    /**
     * When non-empty, segment ends go to repeatRunnable and playback cycles through these tracks
     * starting at repeatIndex.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> repeatTracks = new ArrayList<>();
    public int repeatIndex = 0;
    /**
     * Playback rate applied when a player is created; it also divides the segment length in
     * scheduleRunnable.
     */
    public float speed = 1.0f;
    /**
     * Offset in ms to seek to once preparation finishes; -1 after release means none, and 0 also
     * skips the seek because playback already begins there.
     */
    public int seekPosition = -1;

    /**
     * Runs the end and progress runnables; built without a Looper argument, so it uses the looper
     * of the thread that constructed the player.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Creates the shared player on the first call and returns the same one afterwards.
     */
    public static FZCollationIJKPlayer getInstance() {
        if (instance == null) {
            instance = new FZCollationIJKPlayer();
        }
        return instance;
    }

    public interface CollationIJKPlayerListener {
        void onComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);

        void onTrackStart(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);

        void onProgress(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);

        void onError(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);

        void onSeekComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);
    }

    public FZCollationIJKPlayer() {
        // Loads the IJK native libraries with the default loader before any IjkMediaPlayer is
        // built.
        IjkMediaPlayer.loadLibrariesOnce(null);
    }

    /**
     * Sets the one listener that gets track start, progress, completion and error callbacks; a
     * later call replaces the earlier listener.
     */
    public void setListener(CollationIJKPlayerListener listener) {
        this.listener = listener;
    }

    public void setSpeed(float speed) {
        this.speed = speed;

        // Speed is only applied in createPlayer, so releasing here clears audioUrl and makes the
        // next startAudio build a player at the new rate.
        release();
    }

    public void createPlayer() {
        // Drops the old player and pending runnables; this also resets seekPosition and audioUrl,
        // which startAudio sets again afterwards.
        release();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                FZLogger.error(FZCollationIJKPlayer.this.getClass().getSimpleName(), "setOnErrorListener: " + what + ":" + extra);
                handler.removeCallbacks(progressRunnable);
                if (listener != null) {
                    listener.onError(currentTrack);
                }
                // Rebuilds a player with no data source; audioUrl is now null, so the next
                // startAudio for the same URL prepares it again.
                createPlayer();
                handler.removeCallbacks(progressRunnable);
                // Still arms the segment end so the single-play or repeat flow moves on after the
                // segment's length even though the audio failed.
                scheduleRunnable(repeatTracks.size() > 0 ? repeatRunnable : singleEndRunnable, currentTrack.getAudioStart(), currentTrack.getAudioEnd());

                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // 有起始位置时先跳转，跳转完成后再开始播放
                if (seekPosition > 0) {
                    mediaPlayer.seekTo(seekPosition);
                } else {
                    // With no pending seek, playback starts at once and the end timer is armed
                    // here, since no seek-complete callback will follow.
                    mediaPlayer.start();
                    handler.removeCallbacks(progressRunnable);
                    //播放时间控制。
                    scheduleRunnable(repeatTracks.size() > 0 ? repeatRunnable : singleEndRunnable, currentTrack.getAudioStart(), currentTrack.getAudioEnd());
                }
            }

        });
        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                // Reached after a prepare with seekPosition > 0 and after startAudio seeks on an
                // already loaded URL; the end timer counts from here.
                mediaPlayer.start();
                //播放时间控制。
                scheduleRunnable(repeatTracks.size() > 0 ? repeatRunnable : singleEndRunnable, currentTrack.getAudioStart(), currentTrack.getAudioEnd());
                handler.removeCallbacks(progressRunnable);
                if (listener != null) {
                    listener.onSeekComplete(currentTrack);
                }
            }
        });
        mediaPlayer.setSpeed(speed);

    }

    /**
     * Ends a single-track play: pauses and reports the track as complete.
     */
    public Runnable singleEndRunnable = new Runnable() {
        @Override
        public void run() {
            pause();
            if (listener != null) {
                listener.onComplete(currentTrack);
            }
        }
    };

    /**
     * Reports completion, then moves to the next index; playRepeatAudios wraps past the end, so
     * with 3 tracks index 2 becomes 3 and then 0, looping until paused or the list is cleared.
     */
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onComplete(currentTrack);
            }
            repeatIndex++;

            if (repeatTracks.size() > 0 && !paused) {
                playRepeatAudios();
            }
        }
    };

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onProgress(currentTrack);
            }
        }
    };

    /**
     * Cancels every pending timer so no completion or next track fires after pausing; the loaded
     * URL is kept, so a later startAudio on it seeks instead of reloading.
     */
    public void pause() {
        paused = true;
        handler.removeCallbacks(singleEndRunnable);
        handler.removeCallbacks(repeatRunnable);
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public final void playRepeatAudios() {
        try {

            // Wraps an index that ran past the end, or one passed too large to playRepeatList,
            // back to the first track.
            if (repeatIndex >= repeatTracks.size()) {
                repeatIndex = 0;
            }
            if (repeatTracks.size() <= 0) {
                return;
            }
            currentTrack = repeatTracks.get(repeatIndex);
            if (listener != null) {
                listener.onTrackStart(currentTrack);
            }
            startAudio(currentTrack.getAudioUrl(), currentTrack.getAudioStart(), currentTrack.getAudioEnd(), repeatRunnable);
        } catch (Exception e) {
            FZLogger.error(FZCollationIJKPlayer.class.getSimpleName(), "starRepeatAudios:error " + e.getMessage());
        }


    }

    /**
     * Stops and releases the native player and cancels all timers; repeatTracks and repeatIndex
     * are left as they are, so callers that end a list clear it themselves.
     */
    public void release() {
        seekPosition = -1;
        handler.removeCallbacks(singleEndRunnable);
        handler.removeCallbacks(repeatRunnable);
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        audioUrl = null;
    }

    /**
     * Stops playback and drops any repeat list; the next start prepares the audio again.
     */
    public void stop() {
        clearRepeatTracks();
        release();
    }

    /**
     * Plays the current sentence over and over until stopLoop.
     */
    public void playLoop() {
        if (currentTrack == null) {
            return;
        }
        ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> single = new ArrayList<>();
        single.add(currentTrack);
        playRepeatList(single, 0);
    }

    /**
     * Ends the loop and pauses the player.
     */
    public void stopLoop() {
        clearRepeatTracks();
        pause();
    }

    public void reset() {
        clearRepeatTracks();
        this.repeatIndex = 0;
        release();

    }

    /**
     * Plays one segment once: emptying repeatTracks makes the listeners schedule singleEndRunnable
     * for it. A null track is ignored.
     */
    public void playTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        if (trackBean != null) {
            repeatTracks.clear();
            currentTrack = trackBean;
            startAudio(currentTrack.getAudioUrl(), currentTrack.getAudioStart(), currentTrack.getAudioEnd(), singleEndRunnable);
        }

    }

    public void startAudio(String audioUrl, int audioStart, int audioEnd, Runnable singleEndRunnable) {
        if (audioUrl == null) {
            return;
        }
        try {
            // Cleared so that repeatRunnable can go on to the next track after this segment.
            paused = false;
            FZLogger.debug("FZCollationIJKPlayer", "地址: "+audioUrl+"  ; 时间  "+audioStart+"-"+audioEnd);

            // 同一地址直接跳转，否则重新创建播放器并异步准备
            if (audioUrl.equals(this.audioUrl)) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(audioStart);
            } else {
                createPlayer();
                seekPosition = audioStart;
                this.audioUrl = audioUrl;
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
            }
            handler.removeCallbacks(progressRunnable);
            // Posts a single progress callback 1 s later, not a repeating tick; the prepared or
            // seek-complete listener removes it again when playback starts.
            handler.postDelayed(progressRunnable, 1000);
        } catch (Exception e) {
            FZLogger.error(FZCollationIJKPlayer.class.getSimpleName(), "startAudio: " + e.getMessage());
        }
    }

    public void scheduleRunnable(Runnable runnable, int audioStart, int audioEnd) {
        handler.removeCallbacks(runnable);
        // Scales the segment length by speed and truncates to ms: start 2000, end 5000 at speed
        // 1.5 gives 3000 / 1.5 = 2000 ms. Removing the runnable first keeps only one end timer of
        // that kind pending.
        int time = (int) ((audioEnd - audioStart) / speed);
        handler.postDelayed(runnable, time);
    }

    public void playRepeatList(ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> trackList, int index) {
        if (trackList == null || trackList.size() <= 0) {
            return;
        }
        // Releases first so the new list starts from a freshly prepared player even when the URL
        // is unchanged.
        release();
        clearRepeatTracks();
        repeatIndex = index;
        repeatTracks.addAll(trackList);
        playRepeatAudios();


    }

    public void clearRepeatTracks() {
        repeatTracks.clear();

    }


}
