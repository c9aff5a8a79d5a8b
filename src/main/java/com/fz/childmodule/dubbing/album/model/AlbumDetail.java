/*
 * Holds one album record as sent by the server and adapts it to FZBaseCourseVideo. That lets
 * shared course-list code read its title, subtitle, cover and view count. Helper methods derive
 * time-limited free access, purchase state, validity in months and collection state from the raw
 * fields. Methods with a PatchProxy check first defer to an installed Robust patch.
 */
package com.fz.childmodule.dubbing.album.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.childmodule.dubbing.base.Nature;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Keep
public class AlbumDetail extends FZBaseCourseVideo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String feedback_url;
    public String album_title;   //教材名称
    public String class_title;   //班级
    public String tag;
    public String is_jk;
    public String limited_free_start_time;   // 限时0元开始时间
    public String limited_free_end_time;     // 限时0元结束时间
    public String publish_name;
    public Cartoon cartoon_serie;
    /**
     * Courses of this album, returned as-is by getCourse_list.
     */
    public List<CourseDetail> course_list;
    public String category;
    public String id;
    public String strate_nickname;
    public String pic;
    public String description;
    public long create_time;
    public List<AlbumNature> album_nature;
    public String sub_title;
    public String icon_title;
    public String icon;
    public String views;
    public int textbook_grade;
    public int is_myalbum; //是否来自我的专辑
    public float album_price;
    public int is_share;
    public float album_vip_price;
    public int strate_view;
    public int dif_level;//难度级别
    public int dif_volume;//难度量级
    public int is_sens_display;//是否脱敏
    public int give_publish_num;
    public int if_strate_buy;
    public int strate_isbuy;
    public int course_num;
    public int album_isbuy;
    public int album_buy_days;//专辑购买有效期 单位：天
    public int svip_publish;//是否属于SVIP出版社
    public Nature nature;
    /**
     * A positive value means the album is collected; see isCollected.
     */
    public int collect_id;
    public int status;
    public int is_learn;
    public FZCoupon coupon;

    /**
     * Never returns null: a null or empty class title becomes an empty string.
     */
    public String getClassTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1983, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(class_title)) {
            return "";
        }
        return class_title;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }


    @Override
    public String getHead() {
        // Albums have no head image, so callers get null here.
        return null;
    }

    @Override
    public String getTitle() {
        return album_title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getCount() {
        return views;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isSvip() {
        // is_vip comes from the base class; only the value 2 counts as SVIP.
        return is_vip == 2;
    }

    @Override
    public boolean isTimeLimitFree() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1986, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Stays false when either time is missing or unparseable, or when now lies outside the
        // window. Both ends are exclusive: with start 100 and end 200 seconds, it is true only for
        // times strictly between 100000 and 200000 ms.
        boolean z = false;
        try {
            // Times are in seconds
            if (!(FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time))) {
                Date date = new Date();
                if (Long.parseLong(limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(limited_free_end_time) * 1000 > date.getTime()) {
                    z = true;
                }
            }
        } catch (Exception unused) {
        }
        return z;
    }

    @Override
    public boolean isAlbum() {
        return true;
    }

    public String getDescription() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1984, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // StringBuilder turns a null description into the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(description);
        sb.append("");
        return sb.toString();
    }

    public List<CourseDetail> getCourse_list() {
        return this.course_list;
    }


    public int getIdInt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1985, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null or non-numeric id yields 0.
        try {
            return Integer.parseInt(this.id);
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public String getId() {
        return this.id;
    }

    public boolean albumIsBuy() {
        // Only exactly 1 counts as bought; any other value means not bought.
        return this.album_isbuy == 1;
    }

    public int getMonthValidity() {
        // Negative day counts are passed through unchanged.
        if (album_buy_days < 0) {
            return album_buy_days;
        }
        // Any validity of 0 to 29 days rounds up to one month.
        if (album_buy_days < 30) {
            return 1;
        }
        // Longer periods round down, so 95 days gives 3 months.
        return album_buy_days / 30;
    }

    public boolean isCollected() {
        return collect_id > 0;
    }
}
