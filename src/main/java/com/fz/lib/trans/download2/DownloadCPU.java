/*
 * Queues download tasks and runs a limited number at a time. A dispatcher loop runs on the same
 * pool. It takes tasks from the pending queue, wraps each in a Porter, submits it and records it
 * as running. Each Porter calls removeTask when it ends, and that frees a slot so the loop can
 * start the next task.
 */
package com.fz.lib.trans.download2;

import com.fz.lib.trans.data.download2.DownloadTask;
import com.fz.lib.trans.utils.FZTransLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class DownloadCPU {
    /**
     * Shared instance that Porter uses to take finished, paused or failed tasks off the running
     * queue.
     */
    public static DownloadCPU instance = new DownloadCPU();

    public LinkedBlockingQueue<DownloadTask> pendingTasks = new LinkedBlockingQueue<>();    // 等待下载队列
    public LinkedBlockingQueue<DownloadTask> runningTasks = new LinkedBlockingQueue<>();  // 下载中队列
    /**
     * The dispatcher loop below occupies one of the three threads for as long as it runs.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3);

    public DownloadCPU() {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Keeps re-checking without blocking until fewer than two tasks are
                        // running.
                        if (runningTasks.size() >= 2) {
                            continue;
                        }
                        // Blocks until a task is pending.
                        DownloadTask task = pendingTasks.take();
                        if (task != null) {
                            Porter porter = new Porter(task);
                            executor.execute(porter);
                            addTask(task);
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        executor.execute(runner);
    }

    public void addTask(DownloadTask task) {
        runningTasks.add(task);
        FZTransLog.logDebug("添加下载中任务, 队列中剩余任务数:" + runningTasks.size());
    }

    public void removeTask(DownloadTask task) {
        runningTasks.remove(task);
        FZTransLog.logDebug("移除下载中任务, 队列中剩余任务数:" + runningTasks.size());
    }
}
