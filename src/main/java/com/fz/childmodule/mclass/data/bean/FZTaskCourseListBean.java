/*
 * Adapts a course-list entry to FZBaseCourseVideo by returning its id, title and pic; count, head
 * and subtitle come back as null.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

public class FZTaskCourseListBean extends FZBaseCourseVideo implements IKeep {

    public String id;
    public String title;
    public String pic;
    public String views;
    public String dif_level;
    public String dif_level_zh;
    public String video;
    public String description;
    /**
     * Starts as "1" when no value is supplied; nothing in this class reads it.
     */
    public String classCount = "1";
    public static ChangeQuickRedirect changeQuickRedirect;
//MTWeaver_activate_start
@Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns null; the views field is not used for the count.
     */
    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getSubTitle() {
        return null;
    }
//MTWeaver_activate_end
}
