package com.fz.lib.media.player;

/**
 * 定义播放器的最小功能
 */
public interface FZIPlayer {

    /**
     * Receives numeric player events with an optional message; its return value is passed back to
     * MediaPlayer callbacks.
     */
    public interface PlayerListener {
        boolean onPlayerEvent(int playerEvent, String msg, FZIPlayer iPlayer);
    }
}
