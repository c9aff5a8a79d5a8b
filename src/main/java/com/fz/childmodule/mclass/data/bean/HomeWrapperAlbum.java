/*
 * Adapts a home-page album to the FZBaseCourseVideo contract by returning its own fields from the
 * getters; the head is null, and isAlbum is true.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;

@Keep
public class HomeWrapperAlbum extends FZBaseCourseVideo {

    public String id;
    public String album_title;
    public String pic;
    public String sub_title;
    public String views;
    public long create_time;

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
        return album_title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    /**
     * views serves as the displayed count.
     */
    @Override
    public String getCount() {
        return views;
    }

    @Override
    public boolean isAlbum() {
        return true;
    }
}
