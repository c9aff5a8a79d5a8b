/*
 * Minimal download task contract: start it, attach a listener, read its info.
 */
package com.fz.lib.trans.download;

public interface IDownloadTask {
    int start();
    IDownloadTask setListener(IDownloadListener listener);
    DownloadInfo getInfo();
}
