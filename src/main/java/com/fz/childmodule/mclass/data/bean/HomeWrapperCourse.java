/*
 * Home-page course video mapped onto FZBaseCourseVideo: the getters return its own fields, and the
 * tag and its colour switch to VIP when the inherited is_vip equals 1.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;

/**
 * @desc 首页课程视频实体
 */
@Keep
public class HomeWrapperCourse extends FZBaseCourseVideo {

    public String id;
    public String title;
    public String pic;
    public String sub_title;
    public String video;
    public String views;
    public String create_time;
    public int is_collect;

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getCount() {
        return views;
    }

    @Override
    public String getTag() {
        // Non-VIP courses fall back to tagNew, inherited from the base class.
        return is_vip == 1 ? "VIP" : tagNew;
    }

    @Override
    public int getTagColorResId() {
        // Only VIP courses override the colour; the others keep the base class choice.
        if (is_vip == 1) return R.color.c11;
        return super.getTagColorResId();
    }

    /**
     * is_collect 1 means collected; any other value, including 0, does not.
     */
    public boolean isCollected() {
        return is_collect == 1;
    }
}
