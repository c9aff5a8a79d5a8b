/*
 * Maps a purchased course row onto the FZBaseCourseVideo getters, returning raw fields for title,
 * subtitle, cover, id and views count, and null for the head.
 */
package com.fz.childmodule.mine.purchase.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PurchaseCourse extends FZBaseCourseVideo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String sub_title;
    public String views;
    public String pic;
    public String video;
    public String id;
    public String create_time;
    public int is_collect; // 是否收藏 0：无 1：已收藏
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getCover() {
        return pic;
    }
    /**
     * Only an is_collect of exactly 1 counts as collected; any value other than 1 reads as not
     * collected.
     */
    public boolean isCollected(){
        return is_collect == 1;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCount() {
        return views;
    }
}
