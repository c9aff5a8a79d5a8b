/*
 * Adapts an album record to the FZBaseCourseVideo getters by returning its own fields for title,
 * subtitle, cover, id and count, and reporting itself as an album with no head. Its one computed
 * getter decides whether the current time falls inside a limited-free window given as second-based
 * timestamp strings.
 */
package com.fz.childmodule.mine.purchase.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

@Keep
public class Album extends FZBaseCourseVideo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String album_title;
    public long create_time;
    public String id;

    public String sub_title;
    public String views;
    public String pic;
    public String limited_free_start_time;
    public String limited_free_end_time;

    @Override
    public String getTitle() {
        return album_title;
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

    @Override
    public boolean isSvip() {
        // True only for an is_vip value of exactly 2, a field inherited from the base class.
        return is_vip == 2;
    }

    @Override
    public boolean isTimeLimitFree() {
        // When a Robust redirect is installed and reports support, its result is returned and the
        // body is skipped.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19646, new Class[]{}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        try {
            if (!FZUtils.isEmptyString(limited_free_start_time) && !FZUtils.isEmptyString(limited_free_end_time)) {
                Date date = new Date();
                // The stored values are seconds, so each is scaled to milliseconds before a
                // comparison that excludes both ends: start "100" and end "200" give a window from
                // 100000 to 200000 ms, and a current time equal to either bound is not free.
                if (Long.parseLong(limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(limited_free_end_time) * 1000 > date.getTime()) {
                    return true;
                }
            }
        } catch (Exception unused) {
            // malformed timestamps count as not free
        }
        return false;
    }

    @Override
    public boolean isAlbum() {
        return true;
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
