/*
 * Holds one material list entry. Server fields such as the prices are kept as strings, next to
 * local download state: progress, a downloading flag and a local path.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FZMaterialItem implements Serializable {
    public String id;
    public String name;
    public String pic;
    public String price;
    public String vip_price;
    public String zip;
    public String zip_time;
    public boolean isShowProgress;
    public int progress;
    public boolean isDownloading;
    public String localPath;
    public int free_num;
    public String book_info;
    public String book_type;
    public long update_time;
}
