/*
 * Lazily creates one shared holder and, on first request, a fixed pool of ten threads that later
 * callers reuse.
 */
package com.fz.lib.trans.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */

public class FZTransThreadPool {
    private static FZTransThreadPool instance;
    private ExecutorService executorService;

    private FZTransThreadPool() {
    }

    public static FZTransThreadPool getInstance() {
        if (instance == null) {
            synchronized (FZTransThreadPool.class) {
                // The second null check, made inside the lock, stops a thread that waited for the
                // lock from creating another instance.
                if (instance == null) {
                    instance = new FZTransThreadPool();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(10);
        }
        return executorService;
    }
}
