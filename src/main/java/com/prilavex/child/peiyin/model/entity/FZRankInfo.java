/*
 * Holds one ranking entry: user, course and album ids, support counts for day, week, quarter and
 * total, and profile and course display fields. toString prints them all for logging.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

import refactor.business.me.FZUserData;
import refactor.common.base.FZBean;

public class FZRankInfo extends FZUserData implements Serializable,FZBean{
    private static final long serialVersionUID = 1L;

    public int uid;
    public long course_id;
    public long album_id;

    public int show_id;
    /**
     * 日排行，周排行，季度排行，总排行
     */
    public int day_supports;
    public int week_supports;
    public int quarter_supports;
    public int total_supports;

    public String create_time;

    public int views;
    public int supports;
    public int is_support;
    public String nickname;
    public String avatar;
    public String school;
    public String area;
    public String course_title;
    public String pic;
    public int is_crown;
    public String school_str;
    /**
     * Prints the fields in declaration order, with text fields in single quotes, so a null shows
     * as 'null'.
     */
    public @Override String toString() {
        return "FZRankInfo{" +
                "uid=" + uid +
                ", course_id=" + course_id +
                ", album_id=" + album_id +
                ", show_id=" + show_id +
                ", day_supports=" + day_supports +
                ", week_supports=" + week_supports +
                ", quarter_supports=" + quarter_supports +
                ", total_supports=" + total_supports +
                ", create_time='" + create_time + '\'' +
                ", views=" + views +
                ", supports=" + supports +
                ", is_support=" + is_support +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", school='" + school + '\'' +
                ", area='" + area + '\'' +
                ", course_title='" + course_title + '\'' +
                ", pic='" + pic + '\'' +
                ", is_crown=" + is_crown +
                ", school_str='" + school_str + '\'' +
                '}';
    }
}
