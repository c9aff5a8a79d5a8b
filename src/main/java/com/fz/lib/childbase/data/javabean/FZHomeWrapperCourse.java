/*
 * Home-page course wrapper that fills the course getters from its own server fields. The id, title
 * and sub_title fields map directly, getCover returns pic, and getCount returns the views string.
 * getHead always returns null, and isGuessLove stays false, matching the base class.
 */
package com.fz.lib.childbase.data.javabean;

/**
 * 首页课程包装类
 */

public class FZHomeWrapperCourse extends FZBaseCourseVideo {

    /**
     * id
     */
    public String id;

    /**
     * 标题
     */
    public String title;

    /**
     * 图片
     */
    public String pic;
    /**
     * 课程 id
     */
    public String shows;

    /**
     * 副标题
     */
    public String sub_title;

    /**
     * 观看次数
     */
    public String views;

    public String create_time;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCover() {
        return pic;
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
    public String getCount() {
        return views;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }
}
