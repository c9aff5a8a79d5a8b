/*
 * Download-state event for one item keyed by id. Both constructors set the id and the downloading
 * flag, and the second also sets the start-download flag. isUpdate and book_type keep their
 * defaults unless assigned afterward.
 */
package com.fz.childmodule.mclass.data.eventbus;

public class FZEventDownloadCollation {

    public String id;
    // 是否正在下载
    public boolean isDownloading;

    public boolean isUpdate;

    // 首次下载刷新顺序，不刷新会乱
    public boolean isStartDownload;

    /**
     * Neither constructor sets this, so it stays 0 unless assigned, and isRenJiao returns true
     * only for 1.
     */
    public int book_type;

    public FZEventDownloadCollation(String id, boolean isDownloading){
        this.id = id;
        this.isDownloading = isDownloading;
    }

    public FZEventDownloadCollation(String id, boolean isDownloading, boolean isStartDownload){
        this.id = id;
        this.isDownloading = isDownloading;
        this.isStartDownload = isStartDownload;
    }

    // 人教版
    public boolean isRenJiao(){
        return book_type == 1;
    }
}
