package com.fz.childmodule.mclass.database.collation;

/**
 * The download record of one click-read textbook (collation): the downloader's task id, the zip's
 * address, where the zip is kept and the server's update time of the book when it was fetched.
 * One record per collation id.
 */
public class FZDownloadCollation {
    public String collationId;
    public int downloadId;
    public String url;
    public String path;
    public long updateTime;

    public FZDownloadCollation() {
    }

    public FZDownloadCollation(int downloadId, String collationId, String url, String path, long updateTime) {
        this.downloadId = downloadId;
        this.collationId = collationId;
        this.url = url;
        this.path = path;
        this.updateTime = updateTime;
    }
}
