/*
 * Holds one advertisement record whose public fields carry its placement, text, images, links,
 * share settings, video data and source, and are assigned directly. The string and int constants
 * name values that the type, sub-type and media fields are compared against. getIsAdTop is the
 * only method that derives a result, from advert_source. The other getters return their fields
 * unchanged.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能：对应广告表
 *
 */
public class VipAdBean implements IKeep {

    /**
     * Static Robust hot-patch hook shared by every instance and passed to PatchProxy in
     * getIsAdTop; when no patch supplies a result, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mAdSite;
    public String id;
    public String type;		//可以需要导出的字符串
    public String son_type;
    public String title;
    public int show_type;
    public String url;
    public String pic;
    public String scheme_url;
    public String    tag;       //tag内容
    /**
     * Held as a String, so the 1–3 colour codes have to be compared as text such as "1", not as
     * ints.
     */
    public String tag_color;     //标签颜色：1：黄色、2：蓝色、3：红色

    public String sub_title;
    public String content;
    public int views;
    public int place;
    public String logo_pic;
    public String   big_pic;
    public String   mid_pic;
    public int is_share;//是否可以分享,0：不可以；1：可以
    public String share_pic;//分享图
    public int refresh_time;//刷新间隔时间(秒)
    public String html; //自定义html

    public String video_url;
    public String videoUrl;
    public long videoTime;

    public String create_time;
    public String tyid;
    public String    advert_source;//广告来源: 空字符串：友盟 15：自投放
    public String    click_nature;//点击性质：为空时是一般广告，deposit是定金，teacher是上传机器人，activity是线下活动
    //视频广告
    public static final int AD_MEDIA_PIC = 0;//媒体类型，0：图片
    public static final int AD_MEDIA_VIDEO = 1;//媒体类型，1：视频
    /**
     * Starts as AD_MEDIA_PIC, so a record that never sets media_type reads as 0, a picture ad.
     */
    public int media_type = AD_MEDIA_PIC;            //广告的媒体：0：图片，1：视频
    public static final String TYPE_TOOLS = "tools";           //工具列表广告
    public static final String TYPE_HOME_ACTIVITY = "home_activity";   //首页活动广告
    public static final String TYPE_HOME_UP = "home_up";        //首页悬浮球
    public static final String TYPE_HOME = "home";              //首页广告
    public static final String TYPE_MESSAGE = "message";          //系统消息广告（专辑详情和系列课下）
    public static final String TYPE_TCH_EMBED = "tch_embed";      //课程列表、系列课列表广告(原口语作文系列课列表广告)
    public static final String TYPE_TCH_LAYER = "tch_layer";      //课程下方半弹层广告
    public static final String TYPE_BANNER = "banner";           //Banner
    public static final String TYPE_HOT = "hot_show";          //热门秀
    public static final String TYPE_GROUP_EMBED = "group_embed"; //每日强化训练外露的文章等
    /**
     * Same string as AD_TYPE_COURSE, so a comparison against either constant matches the same
     * value.
     */
    public static final String TYPE_COURSE = "course";//课程推荐上部的极光广告，课程下半弹层
    public static final String TYPE_TOP = "top";  //隐藏页释放的专辑置顶广告样式
    public static final String TYPE_SHOW_END = "show_end";//精品课展示结束页广告
    public static final String TYPE_PERSONAL_CENTER_AD = "vip_center"; //个人中心弹窗
    public static final String TYPE_PERSONAL_VIP_POP = "vip_pop";  //个人中心vip弹窗
    public static final String TYPE_VIP_CENTER_FIRST = "vip_center_first";  //我的会员广告
    public static final String TYPE_FOLLOW = "follow_list";        //关注广告

    /**
     * Second constant set for ad types; "course" also appears in TYPE_COURSE, so the two sets
     * overlap on that value.
     */
    public static final String AD_TYPE_COURSE = "course";       //专辑、系列课
    public static final String AD_TYPE_ALBUM = "album";        //专辑详情集合 little_show
    public static final String AD_TYPE_SHOW = "search";        //热门秀
    public static final String AD_TYPE_VIDEO = "video";     //视频
    public static final String AD_TYPE_ADVERT = "advert";   //购买 h5页面
    public static final String AD_TYPE_APP = "app";       //跳转到哪个页面，参考json
    public static final String AD_TYPE_LOCAL_VIP_EXPIRE = "local_vip_expire";//本地vip过期的弹窗
    public static final String AD_TYPE_CUSTOM = "custom"; //自定义的页面(用的html）
    public static final String AD_TYPE_THIRD = "third_advert"; //第三方广告

    public static final String AD_SON_TYPE_DEPOSIT = "deposit";
    public static final String AD_SON_TYPE_TEACHER = "teacher";
    public static final String AD_SON_TYPE_ACTIVITY = "activity";
    public static final String AD_SON_TYPE_ADMOBLIE = "admoblie";
    public static final String AD_SON_TYPE_TENCENT = "Tencent";
    public static final String AD_SON_TYPE_IFLYTEK = "Iflytek";//科大讯飞
    public static final String AD_SON_TYPE_GUANGDIANTONG = "tencentad";//广点通
    public static final String AD_SON_TYPE_BAIDU = "Baidu";//百度
    public static final String AD_SON_TYPE_INMOBI = "Inmobi";//海外
    public static final String AD_SON_TYPE_HARMIGHT = "Harmight";//好猫

    //素材
    public static final int SHOW_TYPE_ALL = 0;//本地广告用
    public static final int SHOW_TYPE_VIP = 1;//本地广告用
    public static final int SHOW_TYPE_NOT_VIP = 2;//本地广告用
    public static final int SHOW_TYPE_BIRTHDAY = 3;
    public int localPicResId;//本地广告用的图片资源


    /**
     * True only when advert_source is exactly "15"; null, empty or any other value gives false,
     * e.g. "15" gives true, while " 15" or "015" gives false.
     */
    public boolean getIsAdTop() {
        // A result supplied by a loaded patch is returned before the source check below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25723, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "15".equals(advert_source);
        }
    }

    /**
     * Returns type as stored, null when it was never set.
     */
    public String getStringType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
