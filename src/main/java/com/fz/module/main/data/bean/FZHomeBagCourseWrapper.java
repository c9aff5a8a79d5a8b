package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

/**
 * Groups a set of course videos under one icon, title and subtitle, and can be tracked for
 * exposure as one item.
 */
public class FZHomeBagCourseWrapper extends OnItemExposeListener.BaseExposeItem {

    public List<FZICourseVideo> courses;
    public String icon;
    public String title;
    public String subTitle;
    /** Module of the theme bag the courses come from. */
    public String module;
}
