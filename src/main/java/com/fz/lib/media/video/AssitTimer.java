package com.fz.lib.media.video;

/**
 * A timer that keeps a player's time labels up to date while it plays.
 */
public interface AssitTimer {

    void start();

    void stop();

    /** Stops for good and releases what the timer holds. */
    void destroy();
}
