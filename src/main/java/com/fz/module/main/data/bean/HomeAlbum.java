/*
 * Describes an album as an FZBaseCourseVideo: getCover reads pic, getTitle reads album_title,
 * getCount reads views and isAlbum is always true. It also carries album_nature entries and a
 * course_list of HomeCourse items.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomeAlbum extends FZBaseCourseVideo implements Serializable {
    public String id;
    public String album_title;
    public String sub_title;
    public String pic;
    public float album_price;
    public String views;

    public int course_num;
    public long create_time;
    public List<HomeNatureBean> album_nature;

    public List<HomeCourse> course_list;

    @Override
    public String getId() {
        return id;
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
    public String getTitle() {
        return album_title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public boolean isAlbum() {
        return true;
    }

    @Override
    public String getCount() {
        return views;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    /**
     * Returns the stored list itself, which is null when course_list was never set.
     */
    public List<HomeCourse> getCourse_list() {
        return course_list;
    }

    @Override
    public boolean isBlue() {
        return false;
    }
}
