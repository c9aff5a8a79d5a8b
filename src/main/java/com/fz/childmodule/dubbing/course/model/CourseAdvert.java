/*
 * Holds one advert or promotion entry for the dubbing course screens as plain public fields, plus
 * string constants naming placement tags. It is Serializable and marked @Keep, so the class and
 * its field names survive code shrinking; it has no behaviour of its own.
 */
package com.fz.childmodule.dubbing.course.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 *  配音精品课 广告
 */
@Keep
public class CourseAdvert implements IKeep,Serializable {

    public String id;
    public String show_id;//	课程 id
    public String title;//	标题
    public String sub_title;//	副标题
    public int show_type;//	资源类型
    public String content;
    public String type;
    public String url;
    public String pic;//	广告图片URL
    /**
     * Kept as text, so callers compare against "1" and "0" rather than a boolean.
     */
    public String is_share;//	是否分享	1:是， 0:否
    public String html;//	网页地址
    public String share_pic;//	分享小图
    public String son_type;//	子类型
    public String refresh_time;//	刷新时长

    public String adSite;//	广告位置




    public List<com.fz.childmodule.dubbing.course.model.CourseAdvert.VipAdvert> vip_advert;//	vip会员文案

    /**
     * Static nested, so entries can be created without an enclosing CourseAdvert instance.
     */
    public static class VipAdvert implements IKeep{
        public String id; // 文案id
        public String title; //文案标题
    }

    /**
     * String keys naming the pages and popups that can hold an advert; they are compared as text,
     * so values must match exactly.
     */
    public static final String TAG_DUBBING_TAG = "dubbing_page_tag";//配音页
    public static final String TAG_DUBBING_REPORT = "dubbing_report_tag";//配音报告页
    public static final String TAG_DUBBING_MY_SHOW = "my_show_page_tag";//我的作品页

    public static final String TAG_DUBBING_EXPLAIN = "dubbing_explain_tag";//配音讲解
    public static final String TAG_DUBBING_ILLUSTRATION = "illustration_explain_tag";//插画讲解
    public static final String TAG_DUBBING_AI = "ai_correction_dubbing_page_tag";//ai 纠正配音页
    public static final String TAG_DUBBING_ALBUM_POP = "vip_album_pop_tag"; //vip 专辑弹窗
    public static final String TAG_DUBBING_S_ALBUM_POP = "svip_album_pop_tag";//svip 专辑弹窗
    public static final String TAG_DUBBING_SHOW_PAGE = "download_show_page_tag";//下载作品页
    public static final String TAG_DUBBING_SVIP_VIDEO = "svip_video_tag";//svip 视频
    public static final String TAG_DUBBING_VIP_VIDEO = "vip_video_tag";//vip 视频
    public static final String TAG_DOWNLOAD_SILENT_VIDEO_TAG = "download_silent_video_tag";//下载静音视频

    public static final String TAG_VIP_SHOW_BACK = "vip_show_back_tag";

}
