package com.fz.lib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread Handler that hands each message to the given callback. The callback is an
 * anonymous class owned by the screen, so the screen removes its messages when it closes.
 */
public class FZWeakHandler extends Handler {

    public FZWeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
