package com.fz.lib.media.player;

/**
 * 定义播放器的最小功能
 */
public interface FZIPlayer {

    /** Starts or resumes playback. */
    void start(boolean resume);

    void stop();

    /** The length of the source in milliseconds. */
    int getDuration();

    /** Drops the source so the player can be opened again; nothing to do by default. */
    default void reset() {
    }

    /**
     * Receives numeric player events with an optional message; its return value is passed back to
     * MediaPlayer callbacks.
     */
    public interface PlayerListener {
        boolean onPlayerEvent(int playerEvent, String msg, FZIPlayer iPlayer);
    }
}
