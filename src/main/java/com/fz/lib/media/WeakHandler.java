/*
 * Forwards each message to the callback given at construction after first offering the call to
 * PatchProxy, and drops messages when that callback is null. The implicit no-argument Handler
 * constructor ties it to the creating thread's Looper.
 */
package com.fz.lib.media;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeakHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Callback callback;

    public WeakHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29656, new Class[]{Message.class}, Void.TYPE).isSupported && this.callback != null) {
            this.callback.handleMessage(msg);
        }
    }
}
