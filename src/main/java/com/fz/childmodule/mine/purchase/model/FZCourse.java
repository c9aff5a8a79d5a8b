/*
 * A PurchaseCourse row extended with level, album position and two per-item playback flags.
 */
package com.fz.childmodule.mine.purchase.model;

import androidx.annotation.Keep;

@Keep
public class FZCourse extends PurchaseCourse {
    public int level;
    public boolean isCurrPlaying;    //是否为当前播放
    public boolean isLastView;  //是否为最后一个观看的视频
    public int album_sort;
    public String album_id;
}
