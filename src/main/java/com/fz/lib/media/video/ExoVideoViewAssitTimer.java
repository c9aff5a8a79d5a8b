/*
 * Polls a SimpleExoPlayer every 50 ms through a handler loop driven by message 1, reporting
 * duration and position to the listener and writing the position as clock text into each
 * registered TextView. start() posts the first message and each tick posts the next, while stop()
 * and destroy() cancel pending ones. Polling ends by itself once the position has stayed within
 * one second of the end for three ticks. The shared builder and formatter are reused for every
 * label so no new formatter is made per tick.
 */
package com.fz.lib.media.video;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.fz.lib.media.WeakHandler;
import com.fz.lib.media.utils.FZMediaLog;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 给定一个 SimpleExoPlayer 实例，该类能够定时回调 VideoDurationChangedListener#onDurationChanged(int, int)
 */
public class ExoVideoViewAssitTimer implements AssitTimer {

    public SimpleExoPlayer player;
    public VideoDurationChangedListener durationListener;
    /**
     * Cached duration in milliseconds, fetched from the player only while it holds an unusable
     * value.
     */
    public long duration;
    public List<TextView> timeViews = new ArrayList<>();
    public StringBuilder builder = new StringBuilder();
    public Formatter formatter;
    public WeakHandler handler = null;
    /**
     * Consecutive ticks seen within 1000 ms of the end; three of them end the loop.
     */
    private int nearEndCount = 0;

    public ExoVideoViewAssitTimer(SimpleExoPlayer player) {
        this.player = player;

        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    SimpleExoPlayer player = ExoVideoViewAssitTimer.this.player;
                    if (durationListener != null && player != null) {
                        // Re-reads the duration while it is zero, negative or too large for the
                        // int passed to the listener, so a later valid value replaces it.
                        if (duration == 0 || duration <= -1 || duration >= Integer.MAX_VALUE) {
                            duration = player.getDuration();
                        }
                        long current = player.getCurrentPosition();
                        durationListener.onDurationChanged((int) duration, (int) current);

                        // Stop polling once the position has stayed near the end several times
                        if (duration - current <= 1000 && duration > 0) {
                            ++nearEndCount;
                            if (nearEndCount >=3) {
                                FZMediaLog.d("ExoVideoViewAssitTimer","触发保护机制 .. ");
                                nearEndCount = 0;
                                // Returning here skips the reschedule below, ending the loop; the
                                // counter is reset so a later start() gets three fresh ticks.
                                return true;
                            }
                        }

                        // Created lazily before stringForTime, which formats through it and needs
                        // it non-null.
                        if (formatter == null) {
                            formatter = new Formatter(builder, Locale.getDefault());
                        }
                        for (TextView textView : timeViews) {
                            if (textView != null) {
                                textView.setText(stringForTime(current));
                            }
                        }
                    }
                    // Rescheduled even when the listener or player is null, so the loop keeps
                    // running until stop() or destroy().
                    handler.sendEmptyMessageDelayed(1,50);
                }
                return true;
            }
        };

        handler = new WeakHandler(callback);
    }

    private String stringForTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The formatter appends into builder, so it is emptied first or labels would accumulate.
        builder.setLength(0);
        // For 3725000 ms this gives 3725 s, which is 1 h 2 min 5 s and becomes "1:02:05"; 65000 ms
        // has no hours and becomes "01:05".
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();

    }

    @Override
    public void stop() {
        handler.removeMessages(1);
        FZMediaLog.d("ExoVideoViewAssitTimer","stop .. ");
    }

    /** Starts updating the time labels (every 50 ms) from the beginning. */
    @Override
    public void start() {
        nearEndCount = 0;
        // Dropping any pending tick first keeps a repeated start() from running two loops at once.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    /** Stops for good and lets go of the player, the labels and the listener. */
    @Override
    public void destroy() {
        stop();
        // The labels are dropped after stop() so no pending tick can write to them.
        timeViews.clear();
        durationListener = null;
        player = null;
    }
}
