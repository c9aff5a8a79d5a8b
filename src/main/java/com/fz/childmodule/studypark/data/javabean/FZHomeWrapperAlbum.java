/*
 * A base album record over FZBaseCourseVideo that maps cover, id, title and subtitle to pic, id,
 * album_title and sub_title. It fixes isAlbum to true and isBlue and isGuessLove to false.
 * getCount reports the views string.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

public class FZHomeWrapperAlbum  extends FZBaseCourseVideo implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String album_title;
    public String pic;
    public String sub_title;
    /**
     * A long value, unlike views and hasBuy, which stay strings and are never parsed here.
     */
    public long create_time;
    //浏览次数
    public String views;
    //是否购买过
    public String hasBuy;

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public String getCount() {
        // Views are returned as received, so a null views field gives a null count.
        return this.views;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return true;
    }

    /**
     * There is no head image for albums, so null is returned.
     */
    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getCover() {
        return this.pic;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getSubTitle() {
        return this.sub_title;
    }

    @Override
    public String getTitle() {
        return this.album_title;
    }
}
