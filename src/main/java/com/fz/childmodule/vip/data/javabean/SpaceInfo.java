/*
 * Extends VipInfo with a user's space profile: unread counters, social totals, relationship flags
 * and profile text. All of these are public fields filled and read directly. The getters mostly
 * return fields as they are. The blacklist flag is the one value converted between an int code and
 * a boolean.
 */
package com.fz.childmodule.vip.data.javabean;

import java.io.Serializable;

public class SpaceInfo extends VipInfo implements Serializable {
    /**
     * Kept fixed at 1 so serialized instances stay readable while the field layout stays
     * compatible.
     */
    public static final long serialVersionUID = 1L;
    public int uncomments; // 未读评论数
    public int unvisitors; // 未读访客数
    public int unsystem; // 未读系统数
    public int unfans; // 未读粉丝数
    public int unsupports; // 未读点赞数
    public int messages;
    public int photos;
    public int collects;
    public int guestbooks;
    public int views;
    public int shows;
    public int follows;
    public int fans;
    public int words;
    public int is_follow; // 0未关注，1已关注，2互相关注
    public int is_black; // 0未加入黑名单 1在黑名单
    public int is_following;
    public int dv_status;
    public String cover;// 空间封面图片
    public String claims_url;

    public String getReportUrl() {
        return claims_url;
    }

    public int getUnreadComment() {
        return uncomments;
    }

    public int getUnreadVisitor() {
        return unvisitors;
    }

    public int getUnreadSystem() {
        return unsystem;
    }

    public int getUnreadFans() {
        return unfans;
    }

    public int getUnreadPraise() {
        return unsupports;
    }

    /**
     * Only 1 counts as blacklisted. setIsBlack writes back 1 or 0, so a read after a write always
     * matches the boolean passed.
     */
    public boolean isBlack() {
        return is_black == 1;
    }

    public void setIsBlack(boolean isBlack) {
        is_black = isBlack ? 1 : 0;
    }

    public String user_number;
    public String school;
    public String school_str;
    public WonderAct ugcactive;
    public String area; // 省份+城市
    public int sex;
    public String birthday;
    public String mobile;
    public String nickname;
    public String signature; // 个性签名
    public String avatar; // 头像地址
    public String dv_type;
    public String dav;
    public String is_crown;
    public String score_time;
}
