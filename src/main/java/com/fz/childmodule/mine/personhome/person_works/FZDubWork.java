/*
 * Holds one dubbing work from a personal home page and derives display facts from its raw fields:
 * course availability and its disabled message, hidden state, face display, and the year and day
 * of its creation time. create_time is in seconds. getCreateTimeMills scales it for getDayOfYear,
 * while getYear takes any millisecond instant so a caller can compare the creation year with the
 * current one. Methods routed through PatchProxy return the proxy's result when it reports
 * isSupported and skip their own body.
 */
package com.fz.childmodule.mine.personhome.person_works;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;
import java.util.Date;

@Keep
public class FZDubWork implements IKeep {
    public static final int FLAG_TOP = 1;//置顶
    public static final int FLAG_NORMAL = 2;//普通
    public static ChangeQuickRedirect changeQuickRedirect;
    public long course_id;
    public String course_title;
    public String course_video;
    public int course_status;
    public String course_disabled_remind;
    /**
     * Gson fills medal from the data key rank, not from a key named medal.
     */
    @SerializedName("rank")
    public int medal;

    /**
     * Only course_status 1 counts as available; FZPersonWorksFragment refuses to open an
     * unavailable work unless the viewer is its author.
     */
    public boolean courseAvailable() {
        return course_status == 1;
    }

    public String courseDisabledTips() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19515, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When FZUtils.isEmptyString reports course_disabled_remind empty, a fixed message is
        // returned instead, so the toast shown by the caller still has text.
        return FZUtils.isEmptyString(course_disabled_remind) ? "视频已经下架!" : course_disabled_remind;
    }


    public int data_from;
    public DownloadCardInfo download_card_info;

    // 下载卡信息
    public static class DownloadCardInfo implements IKeep{
        public static ChangeQuickRedirect changeQuickRedirect;
        // 下载卡权益  0 不能使用  ，1 可用
        public String has_download_privilege;
        public String is_exchange;
        public int total_integral;//总积分
        public int exchange_price;

      /*
       * 是否可使用下载卡权益
       * */
        public boolean canUseCoupon(){
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19520, new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Calling equals on the literal means a null has_download_privilege simply gives false
            // instead of throwing.
            return "1".equals(has_download_privilege);
        }

        /*
        * 用户是否下载过该资源
        * */
        public boolean hasDownloadBefore(){
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19519, new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Any value but the exact string 1, null included, counts as not downloaded before.
            return "1".equals(is_exchange);
        }

        /*
        * 积分是否足够兑换当前资源
        * */
        public boolean canUsePoints(){
            // For example, total_integral 50 with exchange_price 80 gives false, 80 with 80 gives
            // true, and a price of 0 gives true whatever the total.
            return total_integral>=exchange_price || exchange_price==0;
        }
    }

    /**
     * 展示形式
     */
    public String show_type;

    public String audio;
    public String avatar;
    public int uid;
    public int comments;
    public int create_time;
    public Long _id;
    public int score = 0;
    public int is_follow;
    public int is_following;
    public int is_share;
    public int is_support;
    public int rewards;
    public int is_reward;
    public String nickname;
    public String pic;
    public int supports;
    public int views;
    public String video;
    public String share_talk;
    public String school;
    public String school_str;
    public String area;
    public String video_srt;
    public String subtitle_en;
    public String subtitle_zh;
    public int id;
    public long ishow;
    /**
     * FZDubWorkVH switches on flag: FLAG_TOP and FLAG_NORMAL each get their own header handling,
     * and any other value gets none.
     */
    public int flag;
    public int flagCount;
    public String tag;
    public String word;
    /**
     * FZDubWorkVH shows the tv_dub_time text and hides both left-line views only when sort is
     * above 0; the default 0 does the reverse.
     */
    public int sort = 0;
    /**
     * Only the exact value 1 means hidden, as getIsHide checks.
     */
    public int is_hide;
    public String report_url;

    public int uploadState;
    public int uploadPercent;
    public long album_id;
    // 分享相关参数
    public int taskShare;
    public String share_url;


    public long getCreateTimeMills() {
        return create_time * 1000L;
    }

    public int getDayOfYear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19516, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(getCreateTimeMills()));
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    public boolean getIsHide() {
        return this.is_hide == 1;
    }

    public int getYear(long timeMills) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMills)}, this, changeQuickRedirect, false, 19517, new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMills));
        return cal.get(Calendar.YEAR);
    }

    /**
     * Starts true; FZDubWorkVH shows the point and the short date for non-top rows only while it
     * stays true.
     */
    public boolean isNeedShowData = true;

    // 用来表示选中状态
    public boolean isSelected;
    public boolean isCanSelect;




    /**
     * 是否需要显示脸部定位
     *
     * @return show_type为2，3需要显示脸部定位
     */
    public boolean isDubFace() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19518, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Because equals is called on the literals, a null show_type gives false instead of
        // throwing.
        return "2".equals(show_type) || "3".equals(this.show_type);
    }
}
