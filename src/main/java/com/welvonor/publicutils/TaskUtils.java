package com.welvonor.publicutils;

import android.os.AsyncTask;

/**
 * Guards for one-at-a-time background tasks: a new task may start when the last one is absent or
 * has finished.
 */
public class TaskUtils {

    /** True when the task is null or has finished, so a new one may start. */
    public static boolean checkIfFinished(AsyncTask<?, ?, ?> task) {
        return task == null || task.getStatus() == AsyncTask.Status.FINISHED;
    }

    public static boolean isFinished(AsyncTask<?, ?, ?> task) {
        return checkIfFinished(task);
    }

    public static boolean isTaskFinished(AsyncTask<?, ?, ?> task) {
        return checkIfFinished(task);
    }

    /** True when no task is pending or running. */
    public static boolean isIdle(AsyncTask<?, ?, ?> task) {
        return checkIfFinished(task);
    }

    public static boolean isTaskIdle(AsyncTask<?, ?, ?> task) {
        return checkIfFinished(task);
    }

    public static boolean isNotRunning(AsyncTask<?, ?, ?> task) {
        return checkIfFinished(task);
    }

    public static boolean canExecute(AsyncTask<?, ?, ?> task) {
        return checkIfFinished(task);
    }

    /** Cancels the task (interrupting it) unless it is absent or finished. */
    public static void cancel(AsyncTask<?, ?, ?> task) {
        if (!checkIfFinished(task)) {
            task.cancel(true);
        }
    }

    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        cancel(task);
    }
}
