/*
 * Holds one advert entry. It has string constants for placement type, ad kind and source sub-type,
 * int codes for media and show type, and public fields that other classes read directly. Helper
 * methods turn raw fields into display values: isShow filters by VIP status, getTimeString formats
 * the seconds-based create_time, getPicUrl picks an image by screen density and getId returns the
 * numeric id as text. The non-trivial methods first let PatchProxy take the call and return its
 * result when it reports the call handled.
 */
package com.fz.childmodule.mine.recommend_app;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Date;

@Keep
public class FZAdvertBean implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Placement strings of the kind held in the type field.
     */
    public static final String TYPE_COURSE      = "course";
    public static final String TYPE_HOME        = "home";
    public static final String TYPE_MESSAGE     = "message";
    public static final String TYPE_FOLLOW      = "follow_list";
    public static final String TYPE_GROUP_EMBED = "group_embed";
    public static final String TYPE_TCH_LAYER   = "tch_layer";
    public static final String TYPE_TCH_EMBED   = "tch_embed";
    public static final String TYPE_TOP         = "top";
    public static final String TYPE_BANNER      = "banner";
    public static final String TYPE_HOME_UP     = "home_up";
    public static final String TYPE_SHOW_END    = "show_end";
    public static final String TYPE_HOME_ACTIVITY = "home_activity";
    public static final String TYPE_HOT = "hot_show";
    public static final String TYPE_TOOLS = "tools";// 推荐APP

    /**
     * Ad kind strings. AD_TYPE_COURSE has the same text as TYPE_COURSE, so the two sets can only
     * be told apart by which field they are compared with.
     */
    public static final String AD_TYPE_APP             = "app";
    public static final String AD_TYPE_ALBUM           = "album";
    public static final String AD_TYPE_VIDEO           = "video";
    public static final String AD_TYPE_COURSE          = "course";
    public static final String AD_TYPE_ADVERT          = "advert";
    public static final String AD_TYPE_THIRD           = "third_advert";
    public static final String AD_TYPE_CUSTOM          = "custom";
    public static final String AD_TYPE_SHOW            = "search";
    public static final String AD_TYPE_LOCAL_VIP_EXPIRE = "local_vip_expire";

    /**
     * Source sub-type strings of the kind held in son_type, which is exposed through getSubType.
     */
    public static final String AD_SON_TYPE_TENCENT  = "tencent";        // 腾讯广告
    public static final String AD_SON_TYPE_IFLYTEK  = "iflytek";        // 讯飞
    public static final String AD_SON_TYPE_HARMIGHT = "harmight";
    public static final String AD_SON_TYPE_TEACHER  = "teacher";        // 老师自己配置的广告
    public static final String AD_SON_TYPE_ACTIVITY = "activity";       // 活动小广告
    public static final String AD_SON_TYPE_DEPOSIT  = "deposit";        // 充值小广告
    public static final String AD_SON_TYPE_GUANGDIANTONG  = "tencentad";//广点通
    public static final String AD_SON_TYPE_BAIDU  = "baidu";//百度
    public static final String AD_SON_TYPE_INMOBI  = "inmobi";//inmobi
    public static final String AD_SON_TYPE_ADMOB  = "admoblie";//admob

    public static final int AD_MEDIA_PIC   = 0;  // 图片广告
    public static final int AD_MEDIA_VIDEO = 1;  // 视频广告
    public int media_type = AD_MEDIA_PIC;    // 素材类型  0图片 1视频
    public String videoUrl;  // 广告视频地址
    public long videoTime;   // 广告视频时长

    /**
     * show_type codes read by isShow; any other value gets the same result as SHOW_TYPE_ALL.
     */
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_VIP = 1;
    public static final int SHOW_TYPE_NOT_VIP = 2;
    public static final int SHOW_TYPE_BIRTHDAY = 3; //生日广告

    //路由id
    public String    tyid;

    public int    refresh_time;
    public String show_id;
    public int    place;
    public int    show_type; // 0： 全部显示  1： VIP用户显示    2： 非VIP用户显示
    public int    id;
    public String title;
    public String pic;
    public String mid_pic;
    public String big_pic;
    public String logo_pic;
    public String url;
    public String html;
    public String type; // tools 为应用中心   banner 横边广   home
    public String tag;
    public String content;
    public String share_pic;
    public String son_type;
    public String scheme_url;
    public String sub_title;

    public int    views;
    public int    is_share;
    public int localPicResId;
    public String create_time;  // 创建时间
    public String video_url;    // 视频路径

    public String getShowId() {
        return show_id;
    }

    public int getShowType() {
        return show_type;
    }

    /**
     * Decides visibility from a show_type code and the user's VIP flag. Only codes 1 and 2 depend
     * on isVip: show_type 2 with isVip true returns false, and with isVip false returns true.
     * SHOW_TYPE_BIRTHDAY, SHOW_TYPE_ALL and any unknown code such as 7 all return true.
     */
    public static boolean isShow(int show_type, boolean isVip) {
        if (show_type == SHOW_TYPE_VIP) {
            return isVip;
        } else if (show_type == SHOW_TYPE_NOT_VIP) {
            return !isVip;
        } else if (show_type == SHOW_TYPE_BIRTHDAY) {
            return true;
        } else {
            return true;
        }
    }

    public String getSubType() {
        return son_type;
    }

    public String getSchemeUrl() {
        return scheme_url;
    }

    public boolean isShare() {
        return false;
    }

    public String getUrl() {
        return url;
    }

    public String getTimeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19811, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date createTime;
        try {
            // create_time is read as whole seconds and scaled to milliseconds, so "120" becomes
            // 120000 ms. A null or non-numeric value makes parseLong throw, and the catch falls
            // back to the current time.
            createTime = new Date(Long.parseLong(create_time) * 1000);
        } catch (Exception e) {
            createTime = new Date();
        }

        // The output pattern is left to Utils.formatDate and is not chosen here.
        return Utils.formatDate(createTime);
    }

    public String getPicUrl(Context mContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mContext}, this, changeQuickRedirect, false, 19810, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // Picks the image size by screen density. A density of 1.0 or less returns pic; above
            // 1.0 up to 2.0 returns mid_pic, so 1.5 gives mid_pic; above 2.0 returns big_pic, so
            // 3.0 gives big_pic. The chosen field may be null if that size was never set.
            if (displayMetrics.density <= 1.0f) {
                return pic;
            } else if (displayMetrics.density > 1.0f &&
                       displayMetrics.density <= 2.0f) {
                return mid_pic;
            } else {
                return big_pic;
            }
        } catch (Exception e) {
            // Any exception, such as one from a null context, falls back to pic.
            return pic;
        }
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public String getSharePic() {
        return share_pic;
    }

    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19813, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Concatenation turns the int id into its decimal text, so 42 becomes "42" and an unset id
        // gives "0".
        return id + "";
    }

    public String tyid() {
        return tyid;
    }

    public int getResIdPic() {
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19812, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only some of the fields are printed; show_type, son_type, scheme_url and the video
        // fields are left out.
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
