/*
 * Logcat adapter that FZLogger.init installs: it formats through the given strategy and lets every
 * priority and tag through while options.enabled is true, and drops everything otherwise.
 */
package com.fz.lib.logger;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public final class FZLogger$1 extends AndroidLogAdapter {

    public final LogOptions options;

    public FZLogger$1(FormatStrategy strategy, LogOptions options) {
        super(strategy);
        this.options = options;
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        // The flag is read on every call, so flipping enabled on the same options object takes
        // effect without calling init again.
        return options.enabled;
    }
}
