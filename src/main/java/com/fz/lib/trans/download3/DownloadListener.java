package com.fz.lib.trans.download3;

/**
 * Told how a file download goes. All calls come on the main thread.
 */
public interface DownloadListener {

    /** The same URL is already being downloaded to the same file; this request is dropped. */
    default void onRepeatTask() {
    }

    /** The connection is being opened. */
    void onConnectIng();

    /** The file's size in bytes, -1 when the server doesn't say. */
    void onGetSize(long size);

    /** speed in KB/s, progress from 0 to 100. */
    void onDownloadIng(float speed, int progress);

    /** The file is complete at path. */
    void onDone(String path);

    void onError(String message);

    void onCancel();
}
