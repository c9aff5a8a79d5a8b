/*
 * Runs work on Android's main thread through a single Handler bound to the main looper.
 * runOnUiThread checks the calling thread and either runs the task immediately or posts it.
 */
package com.fz.module.service.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainLooper extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainLooper(Looper mainLooper) {
        super(mainLooper);
    }

    /**
     * Built when the class loads, so a post from any thread lands on the main thread's queue.
     */
    public static MainLooper instance = new MainLooper(Looper.getMainLooper());

    /**
     * 判断是UI线程还是Worker线程
     */
    public static void runOnUiThread(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 34502,
                new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }
        // On the main thread the runnable finishes before this returns. From any other thread it
        // is only queued, so callers cannot assume it has run.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            runnable.run();
        } else {
            instance.post(runnable);
        }
    }
}
