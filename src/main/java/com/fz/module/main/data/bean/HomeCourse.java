/*
 * Models one home video course and adapts its raw fields to the FZBaseCourseVideo getters that
 * shared course views read. Most getters return a field unchanged; a few convert it: the head
 * falls back to "1", the create time is parsed to a long, and the VIP and role codes become
 * booleans.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;

import java.io.Serializable;
import java.util.List;

/**
 * Description 首页视频
 */
@Keep
public class HomeCourse extends FZBaseCourseVideo implements Serializable {

    public String id;
    public String pic;
    public String show_pic;
    public String title;
    public String sub_title;
    public String create_time;
    public String uid;
    public int views;
    public String video;
    public String feedback_url;
    public String is_explain;
    public String nickname;
    public String avatar;
    public String supports;

    public String area;
    public String school;
    public String dav;
    public String scene_type;
    public String commend_type;

    public String album_id;
    public List<HomeNatureBean> album_nature;
    public String course_id;
    public int dv_type;
    public int is_talent;
    public int show_vip;//vip标识 0=非vip，1=vip
    public int show_role;//老师职位标识 0= 无标识

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUid() {
        return uid;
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
    public boolean isBlue() {
        return false;
    }

    @Override
    public String getCount() {
        return supports;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getHead() {
        // A null or empty avatar becomes the string "1", so this never returns null or empty.
        return avatar == null || avatar.isEmpty() ? "1" : avatar;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    public long getCreate_time() {
        try {
            // A null or non-numeric create_time such as "abc" makes parsing throw, and 0 is
            // returned instead.
            return Long.parseLong(create_time);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean isCooperation() {
        // Any non-zero role code yields true; only 0 yields false.
        return show_role != 0;
    }

    public boolean isFromDaguan(){
        // data_from is not declared here and comes from the parent type; only the value 1 yields
        // true.
        return 1 == data_from;
    }


    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isVip() {
        return show_vip == 1;
    }
}
