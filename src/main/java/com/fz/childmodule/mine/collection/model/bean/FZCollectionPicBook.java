/*
 * Bean for a collected picture book that feeds the FZBaseCourseVideo getters from id, title and
 * pic, and returns null for the subtitle, head and count. It converts its seconds-based
 * update_time to milliseconds. It also decides from two seconds-based string timestamps whether
 * the book is inside a limited-free window right now.
 */
package com.fz.childmodule.mine.collection.model.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

public class FZCollectionPicBook extends FZBaseCourseVideo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String pic;
    public String id;
    public int update_time;
    public String description;
    public String difficultyTitle;

    public long getCreateTimeMills() {
        // Widened to long before multiplying so that large second values do not overflow int; for
        // example, 1500000000 becomes 1500000000000.
        return (long) update_time * 1000;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getCount() {
        return null;
    }

    //限免时间
    public String limited_free_start_time;//:时间戳
    public String limited_free_end_time;//:时间戳

    public boolean isLimitedFree() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16703, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // If either bound is missing, the book is treated as having no free window.
        if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time))
            return false;

        Date date = new Date();
        // Both bounds are exclusive and are compared in milliseconds against the current time; a
        // non-numeric timestamp makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(limited_free_end_time) * 1000 > date.getTime();
    }
}
