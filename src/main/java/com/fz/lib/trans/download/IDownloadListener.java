/*
 * Callbacks for a download's lifecycle: waiting, paused, progress with downloaded and total sizes,
 * finished with the saved path, failed with error details, and cancelled.
 */
package com.fz.lib.trans.download;

import com.fz.lib.trans.data.DownloadErrorInfo;

public interface IDownloadListener {
    /**
     * 等待下载
     */
    void onPending();
    /**
     * 下载暂停
     */
    void onPause();
    /**
     *下载中
     */
    void onDownloading(long downloadSize, int totalSize);
    /**
     * 下载完成
     */
    void onDone(String savePath);
    /**
     * 下载异常
     * @param errorInfo 异常信息
     */
    void onError(DownloadErrorInfo errorInfo);
    /**
     * 下载取消
     */
    void onCancel(boolean shouldDelete, String data);
}
