/*
 * Serializable book list entry with prices, cover, info, update time and a client-side download
 * flag.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FZbookList implements Serializable{
    public String id;
    public String name;
    public String price;
    public String vip_price;
    public String pic;
    public String book_info;
    public long update_time;
    public boolean mIsDownloaded;   // 该课程是否已下载
    public String book_type;    // 0课程 1视频 2音频
}
