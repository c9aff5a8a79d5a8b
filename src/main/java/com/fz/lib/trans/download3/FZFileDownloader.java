package com.fz.lib.trans.download3;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Runs file downloads (FileDownloadTask) on a small thread pool with one HTTP client. A download
 * of the same URL to the same file that is already running is not started twice: the new
 * request's listener hears onRepeatTask.
 */
public class FZFileDownloader {

    private static volatile FZFileDownloader instance;

    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<String, FileDownloadTask> running = new HashMap<>();

    public static FZFileDownloader getInstance() {
        if (instance == null) {
            synchronized (FZFileDownloader.class) {
                if (instance == null) {
                    instance = new FZFileDownloader();
                }
            }
        }
        return instance;
    }

    public FileDownloadTask.Builder newTaskBuilder() {
        return new FileDownloadTask.Builder();
    }

    public FileDownloadTask.Builder newBuilder() {
        return newTaskBuilder();
    }

    public FileDownloadTask.Builder createTaskBuilder() {
        return newTaskBuilder();
    }

    public FileDownloadTask.Builder createBuilder() {
        return newTaskBuilder();
    }

    boolean enqueue(FileDownloadTask task) {
        synchronized (running) {
            if (running.containsKey(task.key())) {
                if (task.listener != null) {
                    new Handler(Looper.getMainLooper()).post(task.listener::onRepeatTask);
                }
                return false;
            }
            running.put(task.key(), task);
        }
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(3);
        }
        executor.execute(task);
        return true;
    }

    void finished(FileDownloadTask task) {
        synchronized (running) {
            if (running.get(task.key()) == task) {
                running.remove(task.key());
            }
        }
    }

    /** Cancels every running download. */
    public void cancelAll() {
        synchronized (running) {
            for (FileDownloadTask task : running.values()) {
                task.cancel();
            }
        }
    }

    /** Cancels everything and stops the threads; a later download starts new ones. */
    public void release() {
        cancelAll();
        executor.shutdown();
    }
}
