/*
 * Holds one textbook entry from the grades request, plus local download state (flags, save path,
 * percent) that the grade screen and its grid cells read and write.
 */
package com.fz.childmodule.mclass.ui.c_read_teacher;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class FZMaterialItem implements Serializable {
    public String id;
    public String name;
    public String pic;
    public String book_info;
    public String zip;
    /**
     * Passed with id to ClickBookUtils.needsUpdate when a downloaded book is tapped, to decide
     * whether to download it again.
     */
    public String zip_time;
    public String vip_price;
    public String price;
    public String book_type;
    public int free_num;
    public long update_time;

    //是否正在下载中
    public boolean isDownloading;
    //是否显示下载进度
    public boolean isShowProgress;
    //本地保存地址
    public String localPath;
    //当前进度值
    public int progress;
}
