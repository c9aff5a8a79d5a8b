/*
 * Presents an album as a course video by overriding FZBaseCourseVideo getters: album_title as
 * title, pic as cover, views as count, and isAlbum true.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;

public class FZHomeWrapperAlbum extends FZBaseCourseVideo implements IKeep {
    public String id;
    public String album_title;
    public String pic;
    public String dif_volume;
    public String views;
    public long create_time;
    public String sub_title;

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
        return album_title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    /**
     * The count shown is the view count string, not a number of courses.
     */
    @Override
    public String getCount() {
        return views;
    }

    @Override
    public String getHead() {
        return null;
    }

    /**
     * Fixed to true; dif_volume and create_time are not read by any method in this class.
     */
    @Override
    public boolean isAlbum() {
        return true;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }
}
