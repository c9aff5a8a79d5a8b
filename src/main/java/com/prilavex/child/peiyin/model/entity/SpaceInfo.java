/*
 * Extends VipInfo with profile fields, activity counts and unread counters. Most fields are
 * public. claims_url and is_black are private and reached only through getReportUrl and
 * isBlack/setIsBlack. The unread counters are public and also returned unchanged by the getUnread
 * getters.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class SpaceInfo extends VipInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String avatar;
    public String nickname;
    public int sex;//0女1男
    public String mobile;
    /** 生日  */
    public String birthday;

    public String cover;

    /** 等级	*/
    public String dav;
    public int dv_status;

    public String is_crown;
    public int shows;
    public int words;
    public int views;
    public int photos;
    public String school;
    public String school_str;
    public String area;
    public String signature;
    public int is_follow;
    public int follows;
    public int fans;
    public int is_following;
    public int collects;

    public int messages;
    public int guestbooks;

    /**距上次打分时间*/
    public String score_time;

    public String user_number;

    /**
     * Private, so outside code reads it only through getReportUrl.
     */
    private String claims_url;
    public int unvisitors, unfans, uncomments, unsupports, unsystem;

    public WonderAct ugcactive;

    /**
     * Stored as an int. isBlack is true only for exactly 1, so values such as 2 or -1 read as
     * false. setIsBlack writes back only 0 or 1.
     */
    private int is_black;

    public boolean isBlack() {
        return is_black == 1;
    }

    public void setIsBlack(boolean b) {
        this.is_black = b ? 1 : 0;
    }

    public String getReportUrl() {
        return claims_url;
    }

    public int getUnreadVisitor() {
        return unvisitors;
    }

    public int getUnreadFans() {
        return unfans;
    }

    public int getUnreadComment() {
        return uncomments;
    }

    public int getUnreadPraise() {
        return unsupports;
    }

    public int getUnreadSystem() {
        return unsystem;
    }
}
