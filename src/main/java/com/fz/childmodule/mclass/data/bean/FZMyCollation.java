/*
 * Tracks a book in the user's collection, with its download progress and its selection state for
 * editing. Type 1 books are keyed by book_info and are never reported as downloaded.
 */
package com.fz.childmodule.mclass.data.bean;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;

import java.io.File;
import java.io.Serializable;

public class FZMyCollation implements IKeep, Serializable {

    public static final int TYPE_BOOK = 0;
    public static final int TYPE_REN_JIAO_BOOK = 1;

    public String id;
    public String book_info;//人教点读的kunit数据
    public String name;
    public String pic;
    public String zip;//下载路径
    public int book_type;// 1人教点读
    public long update_time;
    public int downloadId;
    public String localPath;
    public boolean isDownloading;

    public boolean isPause;
    public boolean isShowProgress;
    public int progress; // 进度
    public String zip_time;
    public boolean isCanSelect; // 是否可选中
    public boolean isSelected; // 是否被选中

    /**
     * Static helper that passes the zip path to CommonHelper.fileExists and returns its result.
     */
    public static boolean isZipExists(String zipPath) {
        return CommonHelper.fileExists(zipPath);
    }

    public String getZipUrl() {
        return zip;
    }

    /**
     * Type 1 books return false without touching the disk; all others check whether localPath
     * exists.
     */
    public boolean isDownloaded() {
        if (isRenJiao()) {
            return false;
        } else {
            return new File(localPath).exists();
        }
    }

    public boolean isRenJiao() {
        return book_type == 1;
    }

    public String getId() {
        if (isRenJiao()) {
            return book_info;
        } else {
            return id;
        }
    }
}
