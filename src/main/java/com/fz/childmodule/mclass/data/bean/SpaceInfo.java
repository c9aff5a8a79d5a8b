/*
 * Holds a user's personal-space profile on top of VipInfo: identity, counts, follow and block
 * relations, big-V fields and unread counters. The unread getters return the matching un* fields
 * under clearer names. isBlack and setIsBlack convert the integer is_black to and from a boolean.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 个人空间的Bean
 */
@Keep
public class SpaceInfo extends VipInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at 1L, so Java serialization treats instances as compatible across versions of this
     * class.
     */
    public static final long serialVersionUID = 1L;
    public String nickname;
    public String avatar;
    public int follows;
    public int fans;
    public String is_crown;
    public int collects;
    public String signature;
    public String area;
    public String school;
    public String school_str;
    public String cover;
    public String score_time;
    public String mobile;
    public String user_number;
    public WonderAct ugcactive;
    public int is_following;
    public int is_follow;
    public int is_black;

    public String claims_url;
    public String dav;
    public int dv_status;
    public String dv_type;

    public int uncomments;
    public int unfans;
    public int unsupports;
    public int unvisitors;
    public int unsystem;

    public int sex;
    public String birthday;
    public int messages;//私信
    public int shows;//展示
    public int guestbooks;//留言板
    public int photos;//照片
    public int words;//文字
    public int views;//视频播

    /**
     * The praise count comes from unsupports.
     */
    public int getUnreadPraise() {
        return unsupports;
    }

    public int getUnreadFans() {
        return unfans;
    }

    public int getUnreadVisitor() {
        return unvisitors;
    }

    public int getUnreadComment() {
        return uncomments;
    }

    public int getUnreadSystem() {
        return unsystem;
    }

    public boolean isBlack() {
        // Only 1 counts as blocked, so a server value such as 2 reads false. setIsBlack writes 1
        // or 0, so the value round-trips.
        return is_black == 1;
    }

    public void setIsBlack(boolean black) {
        is_black = black ? 1 : 0;
    }

    public String getReportUrl() {
        return claims_url;
    }
}
