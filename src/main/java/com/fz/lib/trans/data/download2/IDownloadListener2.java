/*
 * Callbacks a download reports through: waiting, pending, progress, size, pause, completion with a
 * file path, and error codes.
 */
package com.fz.lib.trans.data.download2;

public interface IDownloadListener2 {

    /**
     * 开始对应等待状态
     */
    void onWaiting();

    void onPending();

    void onDownloading(float progress, int progressPercent);

    void onDone(String filepath);

    /**
     * @param code 文件下载失败的错误码
     */
    void onError(String code);

    void onGetSize(long length);

    void onPause();

}
