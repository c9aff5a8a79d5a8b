/*
 * Server advert record, a plain field bag filled from responses, which also serves as an
 * FZAdInterface item. It picks an image by screen density, formats its creation time, and decides
 * audience visibility through the static isShow. Most interface getters return the matching field
 * directly.
 */
package com.fz.childdubbing.splash;

import android.content.Context;
import android.util.DisplayMetrics;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

import java.io.Serializable;
import java.util.Date;

public class FZAdvertBean implements FZAdInterface, IKeep, Serializable {
    /**
     * Values for the type query of advert/lists; MainModel.getAdvert requests TYPE_HOME.
     */
    public static final String TYPE_HOME = "home";
    public static final String TYPE_FOLLOW = "follow_list";
    public static final String TYPE_TCH_EMBED = "tch_embed";
    public static final String TYPE_HOT = "hot_show";
    public static final String TYPE_GROUP_EMBED = "group_embed";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_TOP = "top";
    public static final String TYPE_SHOW_END = "show_end";
    public static final String TYPE_TCH_LAYER = "tch_layer";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_TOOLS = "tools";
    public static final String TYPE_HOME_UP = "home_up";
    public static final String TYPE_HOME_ACTIVITY = "home_activity";

    public static final String AD_TYPE_ADVERT = "advert";
    public static final String AD_TYPE_COURSE = "course";
    public static final String AD_TYPE_SHOW = "search";
    public static final String AD_TYPE_ALBUM = "album";
    public static final String AD_TYPE_VIDEO = "video";
    public static final String AD_TYPE_APP = "app";
    public static final String AD_TYPE_THIRD = "third_advert";
    public static final String AD_TYPE_LOCAL_VIP_EXPIRE = "local_vip_expire";
    public static final String AD_TYPE_CUSTOM = "custom";

    /**
     * Third-party source codes; several differ only in case from FZAdInterface's SON_TYPE_
     * constants (for example "iflytek" and "Iflytek"), and Java string equality is case-sensitive.
     */
    public static final String AD_SON_TYPE_INMOBI = "inmobi";
    public static final String AD_SON_TYPE_GUANGDIANTONG = "tencentad";
    public static final String AD_SON_TYPE_TEACHER = "teacher";
    public static final String AD_SON_TYPE_DEPOSIT = "deposit";
    public static final String AD_SON_TYPE_BAIDU = "baidu";
    public static final String AD_SON_TYPE_TENCENT = "tencent";
    public static final String AD_SON_TYPE_HARMIGHT = "harmight";
    public static final String AD_SON_TYPE_IFLYTEK = "iflytek";
    public static final String AD_SON_TYPE_ADMOB = "admoblie";
    public static final String AD_SON_TYPE_ACTIVITY = "activity";

    /**
     * Same codes as FZAdInterface's SHOW_TYPE constants; isShow compares show_type values against
     * these.
     */
    public static final int SHOW_TYPE_ALL = 0; //全部用户
    public static final int SHOW_TYPE_VIP = 1; //显示给VIP用户
    public static final int SHOW_TYPE_NOT_VIP = 2; //显示给非VIP用户
    public static final int SHOW_TYPE_BIRTHDAY = 3; //显示给生日用户

    /**
     * Values for media_type, which starts at AD_MEDIA_PIC.
     */
    public static final int AD_MEDIA_PIC = 0;
    public static final int AD_MEDIA_VIDEO = 1;

    /**
     * Numeric id, exposed as text through getId.
     */
    public int id;//id
    public String show_id;//id
    public String tag;
    public String tyid;
    public String title;//名称
    public String pic;//图片 小图
    public String mid_pic;//图片 中图
    public String big_pic;//图片 大图
    public String url;//链接地址
    public String html;//链接地址
    public String type;//广告类型
    public String son_type;//广告子类型 （第三方广告
    public String content;//内容
    public String share_pic;//分享用小图
    public String scheme_url;//跳转地址
    public int is_share;//是否支持分享
    public int refresh_time;//刷新频率
    public int show_type;
    public long videoTime;
    public String videoUrl;
    public int media_type = 0;
    public int views;//浏览次数
    public String create_time;
    public String video_url;
    public int localPicResId;
    public String sub_title;
    public int place;


    /**
     * Chooses pic at density 1 or below, mid_pic above 1 up to 2, and big_pic above 2; for example
     * 1.5 gives mid_pic and 3.0 gives big_pic. Any exception while reading the metrics, such as a
     * null context, falls back to pic. The chosen field can itself be null.
     */
    public String getPicUrl(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm.density <= 1) {
                return pic;
            } else if (dm.density > 1 && dm.density <= 2) {
                return mid_pic;
            } else {
                return big_pic;
            }
        } catch (Exception e) {
            return pic;
        }
    }

    /**
     * Treats create_time as seconds since the epoch: "60" becomes 60000 ms and is formatted as
     * yyyyMMddHHmmss in the device's default locale and time zone. A null or non-numeric
     * create_time makes parseLong throw, and the current time is formatted instead.
     */
    public String getTimeString(){
        Date date;
        try {
            long createTimeLong = Long.parseLong(create_time);
            long time = createTimeLong * (long) 1000;
            date = new Date(time);
        } catch (Exception e) {
            date = new Date();
        }
        String yyyyMMddHHmmss = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.getDefault()).format(date);
        return  yyyyMMddHHmmss;
    }

    @Override
    public String toString() {
        // Lists only some fields; show_id, son_type, scheme_url and the media and video fields are
        // left out.
        return "FZAdvertBean{" +
                "refresh_time=" + refresh_time +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", mid_pic='" + mid_pic + '\'' +
                ", big_pic='" + big_pic + '\'' +
                ", url='" + url + '\'' +
                ", html='" + html + '\'' +
                ", type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", content='" + content + '\'' +
                ", share_pic='" + share_pic + '\'' +
                ", is_share=" + is_share +
                '}';
    }

    @Override
    public String getShowId() {
        return show_id;
    }

    @Override
    public String getSubType() {
        return son_type;
    }

    @Override
    public int getResIdPic() {
        return 0;
    }

    @Override
    public String getId() {
        // Converts the numeric id to text, e.g. 0 becomes "0", so the result is never null.
        return "" + id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getShowType() {
        return show_type;
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public boolean isShare() {
        return false;
    }

    @Override
    public String getSharePic() {
        return share_pic;
    }

    @Override
    public String tyid() {
        return tyid;
    }

    /**
     * SHOW_TYPE_VIP shows only to VIP users and SHOW_TYPE_NOT_VIP only to other users. Every other
     * value, including SHOW_TYPE_ALL, SHOW_TYPE_BIRTHDAY and unknown codes, shows to everyone. For
     * example, isShow(2, true) is false and isShow(3, false) is true.
     */
    public static boolean isShow(int showType, boolean isVip) {
        if (showType == FZAdvertBean.SHOW_TYPE_VIP) {//显示给VIP
            return isVip;
        } else if (showType == FZAdvertBean.SHOW_TYPE_NOT_VIP) {//显示给非VIP用户
            return !isVip;
        } else {
            return true;
        }
    }

}
