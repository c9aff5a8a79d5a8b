/*
 * Holds one ad record whose public fields are filled from ad data and read through the
 * FZAdInterface getters. The string constants name ad kinds, placement slots and third-party
 * sources that callers compare against type, son_type and placement values. isShow decides
 * visibility from a show type and a cash-back flag. getPicUrl picks one of three image fields by
 * screen density, and getTimeString turns create_time seconds into relative text. Several methods
 * first pass changeQuickRedirect to PatchProxy.proxy, and a result marked isSupported replaces the
 * method body.
 */
package com.fz.childmodule.mclass.data.bean;

import android.content.Context;
import android.util.DisplayMetrics;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Date;

public class FZAdvertBean implements IKeep, Serializable, FZAdInterface {
    /**
     * Passed with a per-method numeric key to PatchProxy.proxy in getId, getPicUrl, getTimeString
     * and toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String AD_TYPE_APP = "app";
    public static final String AD_TYPE_CUSTOM = "custom";
    /**
     * The value here is "search", so matching must use the value, not the constant's name.
     */
    public static final String AD_TYPE_SHOW = "search";
    /**
     * 广告推荐视频（播视频内链）
     */
    public static final String AD_TYPE_VIDEO = "video";
    /**
     * 后台推送广告（目前已经没有）
     */
    public static final String AD_TYPE_ADVERT = "advert";
    /**
     * 特级教师（播专辑内链）
     */
    public static final String AD_TYPE_ALBUM = "album";
    /**
     * 第三方广告类型
     */
    public static final String AD_TYPE_THIRD = "third_advert";
    /**
     * 广告推荐课程（播课程内链）
     */
    public static final String AD_TYPE_COURSE = "course";

    /**
     * Placement slot names, separate from the AD_TYPE values, which describe what the ad links to.
     */
    public static final String TYPE_HOME = "home";
    /**
     * 轮播图
     */
    public static final String TYPE_BANNER = "banner";
    /**
     * first
     */
    public static final String TYPE_TOP = "top";
    /**
     * tabOne
     */
    public static final String TYPE_FOLLOW = "follow_list";

    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_HOT = "hot_show";
    public static final String TYPE_TOOLS = "tools";
    /**
     * 首页-活动氛围图
     */
    public static final String TYPE_HOME_ACTIVITY = "home_activity";

    public static final String TYPE_HOME_UP = "home_up";
    /**
     * Values for media_type, which starts as AD_MEDIA_PIC.
     */
    public static final int AD_MEDIA_PIC = 0;
    public static final int AD_MEDIA_VIDEO = 1;
    /**
     * 腾讯广告
     */
    public static final String AD_SON_TYPE_TENCENT = "tencent";
    /**
     * 广点通广告
     */
    public static final String AD_SON_TYPE_GUANGDIANTONG = "tencentad";
    /**
     * 谷歌广告
     */
    public static final String AD_SON_TYPE_ADMOB = "admoblie";
    /**
     * 百度
     */
    public static final String AD_SON_TYPE_BAIDU = "baidu";
    /**
     * 老师
     */
    public static final String AD_SON_TYPE_TEACHER = "teacher";
    /**
     * Values for son_type, naming the source platform of the ad.
     */
    public static final String AD_SON_TYPE_ACTIVITY = "activity";

    /**
     * 其他平台
     */
    public static final String AD_SON_TYPE_INMOBI = "inmobi";
    /**
     * 还没想好的平台
     */
    public static final String AD_SON_TYPE_HARMIGHT = "harmight";

    /**
     * 讯飞广告
     */
    public static final String AD_SON_TYPE_IFLYTEK = "iflytek";
    /**
     * 保证金视频广告
     */
    public static final String AD_SON_TYPE_DEPOSIT = "deposit";

    /**
     * 到期
     */
    public static final String AD_TYPE_LOCAL_VIP_EXPIRE = "local_vip_expire";
    /**
     * 课程目录页
     */
    public static final String TYPE_COURSE = "course";
    /**
     * 小班主页
     */
    public static final String TYPE_GROUP_EMBED = "group_embed";
    /**
     * 教师管理教学计划列表
     */
    public static final String TYPE_TCH_EMBED = "tch_embed";
    /**
     * 布置任务弹窗
     */
    public static final String TYPE_TCH_LAYER = "tch_layer";
    /**
     * isShow gives true for SHOW_TYPE_ALL, SHOW_TYPE_BIRTHDAY and any other value that is neither
     * VIP nor NOT_VIP.
     */
    public static final int SHOW_TYPE_ALL = 0;
    /**
     * vip展示
     */
    public static final int SHOW_TYPE_VIP = 1;
    /**
     * 非vip展示
     */
    public static final int SHOW_TYPE_NOT_VIP = 2;
    /**
     * 生日vip
     */
    public static final int SHOW_TYPE_BIRTHDAY = 3;

    public static final String TYPE_SHOW_END = "show_end";

    /**
     * Only show types 1 and 2 depend on the flag: (1, true) gives true, (2, true) gives false, and
     * (3, false) gives true.
     */
    public static boolean isShow(int showType, boolean hasCashBack) {
        if (showType == SHOW_TYPE_VIP) {
            return hasCashBack;
        } else if (showType == SHOW_TYPE_NOT_VIP) {
            return !hasCashBack;
        } else {
            return true;
        }
    }

    public int refresh_time;
    /**
     * 100001
     */
    public int id;
    public String title;
    public String sub_title;

    @Override
    public String getPic() {
        return pic;
    }

    /**
     * Lowest-density image, also the fallback when getPicUrl throws.
     */
    public String pic;
    /**
     * 720x1446
     */
    public String mid_pic;
    /**
     * 1080x2160
     */
    public String big_pic;
    public String url;
    public String scheme_url;
    public String html;
    /**
     * 广告类型
     */
    public String type;
    /**
     * 广告类型
     */
    public String son_type;
    public String tag;
    public String tyid;
    public String show_id;
    /**
     * Returned by getShowType, and the kind of value isShow takes as its showType.
     */
    public int show_type;

    @Override
    public String tyid() {
        return tyid;
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

    @Override
    public String getContent() {
        return content;
    }

    public String content;
    public String share_pic;
    public int is_share;
    public long videoTime;
    public int place;
    public String create_time;
    public int views;
    public String video_url;
    public String logo_pic;
    @Override
    public String getSharePic() {
        return share_pic;
    }

    public String videoUrl;
    public int localPicResId;

    /**
     * Returns false whatever is_share holds.
     */
    @Override
    public boolean isShare() {
        return false;
    }

    /**
     * Stays AD_MEDIA_PIC unless the data sets it.
     */
    public int media_type = AD_MEDIA_PIC;

    /**
     * String concatenation turns the int id into text, so 100001 becomes "100001".
     */
    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9429,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "" + id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSubType() {
        return son_type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getShowId() {
        return show_id;
    }

    /**
     * Returns 0 whatever localPicResId holds.
     */
    @Override
    public int getResIdPic() {
        return 0;
    }

    @Override
    public int getShowType() {
        return show_type;
    }

    /**
     * Density 1.0 or lower gives pic, 2.0 gives mid_pic, and 3.0 gives big_pic. The chosen field
     * is returned even if it is null. Any exception, such as one from a null context, returns pic.
     */
    public String getPicUrl(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9426,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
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

    public String getTimeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9427,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date;
        try {
            // create_time holds seconds as text, so "90" becomes 90000 ms. A null or non-numeric
            // value throws, and the catch falls back to the current time.
            long lTime = Long.parseLong(create_time) * 1000;
            date = new Date(lTime);
        } catch (Exception e) {
            date = new Date();
        }
        return Utils.formatRelativeTime(date);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9428,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only a subset of the fields is printed: sub_title, son_type and the video fields are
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
}
