/*
 * Single-course bean that maps id, title, pic, sub_title and views onto the FZBaseCourseVideo
 * getters and returns null for the head. is_collect counts as collected only when it equals 1, and
 * create_time is kept in seconds.
 */
package com.fz.childmodule.mine.collection.model.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

//专辑中的单课
@Keep
public class FZTaskChooseCourse extends FZBaseCourseVideo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String sub_title;
    public int is_collect;
    public int collect_id;
    public int dif_level;// 40,难度星星
    public String views;// "播放次数"
    public String pic;// 课程缩图
    public String title;
    public int create_time;
    public String video;
    public boolean isCollected() {
        return is_collect == 1;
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
    public String getCover() {
        return pic;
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
    public String getHead() {
        return null;
    }

    public long getCreateTimeMills() {
        // Cast to long before multiplying by 1000, so a seconds value above 2147483 does not
        // overflow int.
        return (long) create_time * 1000;
    }
}
