/*
 * Album card built on FZBaseCourseVideo, and the base that FZCourseAlbum extends. Its getters map
 * album_title, sub_title, pic, id and views into the card interface. It fixes the kind flags: it
 * is an album, neither blue nor guess-love, and has a null head.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

public class FZHomeWrapperAlbum extends FZBaseCourseVideo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String pic;
    public String album_title;//标题
    public String sub_title;
    public String views;//观看人数
    /**
     * No method in this class reads this field.
     */
    public long create_time;

    @Override
    public String getTitle() {
        return album_title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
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

    @Override
    public String getCount() {
        return views;
    }

    @Override
    public String getHead() {
        return null;
    }
}
