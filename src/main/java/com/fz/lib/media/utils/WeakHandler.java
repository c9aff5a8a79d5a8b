/*
 * Posts messages through a Handler whose callback is held only by weak reference, so pending
 * messages do not keep the callback alive; once it is collected, messages are dropped. ChainedRef
 * nodes form a doubly linked list guarded by one shared lock, each owning a WeakRunnable that
 * unlinks its node before running the wrapped task.
 */
package com.fz.lib.media.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler
 */

public class WeakHandler {

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * this object.
     */
    public final ExecHandler handler;

    public Lock lock = new ReentrantLock();
    private final ChainedRef runnables = new ChainedRef(lock, null);

    public WeakHandler(@Nullable Handler.Callback callback) {
        handler = new ExecHandler(new WeakReference<>(callback));
    }

    public static class ChainedRef {
        @Nullable
        public ChainedRef next;
        @Nullable
        public ChainedRef prev;
        @NonNull
        public Lock lock;
        @NonNull
        public final WeakRunnable weakRunnable;

        /**
         * The WeakRunnable refers back to this node only weakly, so the wrapper keeps neither the
         * task nor the node alive.
         */
        public ChainedRef(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.lock = lock;
            this.weakRunnable = new WeakRunnable(
                    new WeakReference<>(runnable),
                    new WeakReference<>(this)
            );
        }

        @NonNull
        private WeakRunnable remove() {
            lock.lock();
            try {
                // Joins the neighbours to each other: for A, B, C, removing B leaves A linked to C
                // and B linked to nothing.
                if (next != null) {
                    next.prev = prev;
                }
                if (prev != null) {
                    prev.next = next;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return weakRunnable;
        }
    }

    public static class ExecHandler extends Handler {
        public final WeakReference<Handler.Callback> callbackRef;

        public ExecHandler(WeakReference<Handler.Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef == null) {
                return;
            }
            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }


    public static class WeakRunnable implements Runnable {
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<ChainedRef> chainedRef;

        public WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<ChainedRef> chainedRef) {
            this.runnableRef = runnableRef;
            this.chainedRef = chainedRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            ChainedRef reference = chainedRef.get();
            // The node is unlinked first, even if the task has already been collected, and the
            // task runs only if it is still reachable.
            if (reference != null) {
                reference.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public final boolean sendDelayedMessage(int what, long delayMillis) {
        // The empty message reaches the callback after the delay only if the callback still exists
        // then; the result is the Handler's own.
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }


}
