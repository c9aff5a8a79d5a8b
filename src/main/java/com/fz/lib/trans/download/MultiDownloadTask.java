package com.fz.lib.trans.download;

/**
 * FileDownloadTask subtype that adds no behaviour of its own.
 */
public class MultiDownloadTask extends FileDownloadTask {
    public MultiDownloadTask(DownloadInfo downloadInfo) {
        super(downloadInfo);
    }
}
