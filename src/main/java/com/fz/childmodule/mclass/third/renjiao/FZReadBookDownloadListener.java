package com.fz.childmodule.mclass.third.renjiao;

/**
 * Progress of downloading a PEP (人教) textbook.
 */
public interface FZReadBookDownloadListener {
    void onDownloadProgress(long currentSize, long totalSize);

    void onDownloadError(String bookId, String error);

    void onDownloadStart(String bookId);

    void onDownloadPause(String bookId);

    void onDownloadWaiting(String bookId);

    void onDownloadComplete(String bookId);
}
