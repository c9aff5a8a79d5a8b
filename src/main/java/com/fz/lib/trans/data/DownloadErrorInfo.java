/*
 * Pairs a failed download's URL with its DownloadErrorReason and formats both as text.
 */
package com.fz.lib.trans.data;

public class DownloadErrorInfo {
    public DownloadErrorInfo(String url, DownloadErrorReason reason) {
        this.url = url;
        this.reason = reason;
    }
    public String url;
    public DownloadErrorReason reason;

    @Override
    public String toString() {
        // reason must not be null; for ResponseFailed this gives "10，", its suggestion, ", url : "
        // and the url.
        return reason.errorCode+"，" + reason.suggest + ", url : " + url;
    }
}
