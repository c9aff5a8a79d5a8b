/*
 * Serializable advert record whose public fields are filled and read directly, with no logic or
 * checks in the class. The string constants give values for type and son_type, and the int
 * constants give values 0 to 3 for show_type. No serialVersionUID is declared, so Java derives one
 * from the class shape, and adding, removing or retyping a field makes earlier serialized
 * instances fail to deserialize.
 */
package com.fz.module.main.base;

import java.io.Serializable;

public class BaseAdvert implements Serializable {
    //广告类型（app:下载下载，video:播放视频，course:课程列表，album：专辑列表，search:搜索跳转,third_advert:三方广告,local_vip_expire:本地代码会员到期提示，custom:自定义）
    public static final String AD_TYPE_ADVERT = "advert";
    public static final String AD_TYPE_APP = "app";
    public static final String AD_TYPE_VIDEO = "video";
    public static final String AD_TYPE_COURSE = "course";
    public static final String AD_TYPE_ALBUM = "album";
    /**
     * Despite its name, this constant holds "search", so search jumps are matched through
     * AD_TYPE_SHOW.
     */
    public static final String AD_TYPE_SHOW = "search";
    public static final String AD_TYPE_THIRD = "third_advert";
    /**
     * These strings are case-sensitive, so "Tencent" and "tencentad" are two distinct values under
     * exact String comparison.
     */
    public static final String AD_SON_TYPE_HARMIGHT = "Harmight";
    public static final String AD_SON_TYPE_BAIDU = "Baidu";
    public static final String AD_SON_TYPE_TENCENT = "Tencent";
    public static final String AD_SON_TYPE_INMOBI = "Inmobi";
    public static final String AD_SON_TYPE_GUANGDIANTONG = "tencentad";
    public static final String AD_SON_TYPE_IFLYTEK = "Iflytek";
    public static final String AD_SON_TYPE_ADMOBLIE = "admoblie";
    public static final String AD_TYPE_LOCAL_VIP_EXPIRE = "local_vip_expire";
    public static final String AD_TYPE_CUSTOM = "custom";
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_VIP = 1;
    public static final int SHOW_TYPE_NOT_VIP = 2;
    public static final int SHOW_TYPE_BIRTHDAY = 3;

    public int reg_days;
    public long create_time;
    public String show_id;
    public String id;
    public String pic;
    public String title;
    public String sub_title;
    public String pshow;
    public String url;
    public String type;
    public int sort;
    public int shows;
    public int views;
    public String tyid;
    public String son_type;
    public int show_type;
    public int user_type;
    public String share_pic;
    public int is_share;
    public int score;
    public String joinOvertimeCard;
    public String content;// 广告描述内容
    public int score_type;
    public String html;
}
