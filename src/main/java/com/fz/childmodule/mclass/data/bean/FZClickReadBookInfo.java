/*
 * Serializable click-read book record with server fields kept mostly as strings, plus client-side
 * localPath, status, progress and download flags. isRenJiao checks book_type against
 * TYPE_REN_JIAO_BOOK.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class FZClickReadBookInfo implements IKeep, Serializable {
    public static final int TYPE_REN_JIAO_BOOK = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String publish_id;
    public String name;
    public String description;
    public String pic;
    public String json_url;
    public String zip;
    public String price;
    public int book_type;
    public String buy_days;
    public String vip_price;
    public String dif_volume;
    public String zip_time;
    public String update_time;
    public String pic_prefix;
    public String mp3_prefix;
    public String book_info;
    //图片资源的本地路径
    public String localPath;
    /**
     * These client-side fields track the download state shown for the book.
     */
    public int status;
    public int progress;
    public boolean isDownloading;
    public boolean isShowProgress;


    /**
     * True only when book_type is exactly 1.
     */
    public boolean isRenJiao() {
        return book_type == TYPE_REN_JIAO_BOOK;
    }
}
