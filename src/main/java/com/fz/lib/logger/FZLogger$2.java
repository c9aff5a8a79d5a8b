/*
 * Sends log calls whose tag starts with "LOGAN-", as FZLogger.loganTag builds it, into the Logan
 * store through FZLogger.writeLog.
 */
package com.fz.lib.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.logger.log.CodeLog;
import com.orhanobut.logger.LogAdapter;

public final class FZLogger$2 implements LogAdapter {

    public FZLogger$2() {

    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return tag != null && tag.startsWith("LOGAN-");
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        // The Android priority drops by two before CodeLog.obtain, so VERBOSE (2) becomes 0 and
        // WARN (5) becomes 3.
        FZLogger.writeLog(CodeLog.obtain(priority - 2, tag, message));
    }
}
