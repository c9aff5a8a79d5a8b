/*
 * Course card built on FZBaseCourseVideo. It maps its own fields to title, subtitle, cover, id and
 * count. It always reports itself as blue, with the fixed tag "超清", the color c11 and a null head.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

public class FZHomeBlueCourse extends FZBaseCourseVideo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String pic;
    public String title;
    public String sub_title;
    public String views;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getTag() {
        return "超清";
    }

    @Override
    public int getTagColorResId() {
        return R.color.c11;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCount() {
        // views is returned as the raw string, without parsing or formatting.
        return views;
    }

    @Override
    public boolean isBlue() {
        return true;
    }

    @Override
    public String getHead() {
        return null;
    }
}
