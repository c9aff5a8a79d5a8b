/*
 * Bean for a collected FM audio item that maps its server fields onto the FZBaseCourseVideo
 * getters: id and title directly, pic as the cover, sub_title as the subtitle and views as the
 * count. getHead returns null.
 */
package com.fz.childmodule.mine.collection.model.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

public class FZCollectionFM extends FZBaseCourseVideo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String eps;
    public String pic;
    public String id;
    public String title;
    public String sub_title;
    public String views;
    public String total_duration;
    public float audio_price;
    public int collect_id;
    public long create_time;
    public float audio_vip_price;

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
}
