/*
 * Holds one member's profile as read by Gson, with the VIP flags inherited from FZUserData. Helper
 * methods turn raw string and int fields into the values the page uses. String counts and end
 * times are parsed on each call and fall back to 0 when empty or not a number. End times are
 * multiplied by 1000, and getVipEndTime takes the later of the general and SVIP end times.
 * getRemarkName reads the local FZRemarkDao store on every call. The presenter changes
 * is_following in place after follow actions.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.im.db.FZRemarkDao;
import com.fz.childmodule.mine.personhome.VipAd;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Function: 个人主页数据
 */

@Keep
public class FZPersonSpace extends FZUserData implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int TEACHER_NO = 0;
    public static final int TEACHER_CHECK = 1;
    public static final int TEACHER_ON = 2;
    public static final int TEACHER_NO_PASS = 3;

    public static final int MEDAL_FIRST = 1;
    public static final int MEDAL_SECOND = 2;
    public static final int MEDAL_THIRD = 3;
    public static final int MEDAL_WIN = 4;
    public static final int MEDAL_JURY = 5;



    public String member_area_nvip_text;            // 地区专享vip文案

    /**
     * Gson fills this field from the JSON key rank, not medal.
     */
    @SerializedName("rank")
    public int medal;                  // 奖杯等级
    public int comments;                  // 评论数
    public int collects;                  // 点赞数
    public int follows;                   // 关注数
    public int fans;                      // 粉丝数
    public int invitale;
    public int views;                     // 访客数
    public int words;
    public String area;                   // 地区
    public String avatar;                 // 头像
    public String avatar_frame;                 // 头像框
    public String birthday;               // 生日
    public String claims_url;               // 领取奖杯
    public String signature;              // 签名
    public String is_crown;              // 是否获得皇冠奖杯
    public String mobile;                 // 电话号码
    public String nickname;               // 昵称
    public int messages ;                 // 信息数
    public int identity ;                 // 身份
    public int unfans ;                   // 取关粉丝数
    public int unvisitors ;               // 取关访客数
    public String user_number;
    public String invite_code;
    public String school ;                 // 学校名
    public String school_str ;                 // 学校名
    public int sex ;                 // 性别
    public long total_time ;                 // 总播放时间
    public int uid ;                 // 用户id
    public int uc_id ;
    public int tch_id;
    public String tch_info;
    public String vip_button_text;        // 开通VIP按钮文案
    public String vip_text;               // VIP文案
    public String illustration_show_amount ;        // 微趣画作显示数
    public String shows;//所有动画展示总数(数字真实值)
    public String svip_endtime;           // svip结束时间
    public String vip_endtime;            // vip结束时间
    public String photos;                 // 背景高斯模糊图
    public List<VipAd> vip_ad;            // 会员广告
    public String tch_share_url;          // 升级分享链接
    /**
     * isFollowing tests for exactly 1; the presenter toggles this field with 1 - value after
     * follow or unfollow succeeds.
     */
    public int is_following;              // 是否关注
    public int is_black;                  // 是否拉黑
    /**
     * String flag read by isBlackListed; it is separate from the int is_black.
     */
    public String is_blacklisted;                  // 是否拉黑
    public int is_online ;                 // 是否在线
    public int is_follow ;                 // 是否已关注
    public int is_notice ;                 // 是否备注了通知
    public String push_info ;                 // 推送内容
    public int dub_recycle_count; //配音回收数量
    public int picbook_recycle_count; //绘本回收数量
    public int support_collect;
    public int dv_status;//dv认证类型
    public int dv_type;
    public String credit_score;//家长积分
    public String cover;//家长主页背景
    public int talent_status;//声优才艺状态
    public String dav;//跳转url
    public String price;
    public String reg_time;
    public int show_svip;

    public boolean isBlackListed() {
        // Robust guard: if the redirect handles this call, its boxed result is returned instead of
        // running the body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19470, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact string "1" counts; null, "0" or " 1" all give false.
        return "1".equals(is_blacklisted);
    }

    public String getRemarkName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19468, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(FZRemarkDao.getInstance().getRemarkNameById(uid, nickname))) {
            return nickname;
        }

        return FZRemarkDao.getInstance().getRemarkNameById(uid, nickname);
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    public boolean isBirthday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19469, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates to FZUtils.isSameMonthDay with the raw birthday string.
        return FZUtils.isSameMonthDay(birthday);
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    /**
     * @return illustration_show_amount
     */
    public int getIllustration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19472, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (TextUtils.isEmpty(illustration_show_amount)) {
            return 0;
        } else {
            try {
                return Integer.parseInt(illustration_show_amount);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public boolean getShowSvip() {
        return show_svip == 1;
    }

    /**
     * 动画展示总数(数字真实值)
     */
    public int getShows() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19471, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (TextUtils.isEmpty(shows)) {
            return 0;
        } else {
            try {
                return Integer.parseInt(shows);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * 普通vip到期时间
     */
    public long getGeneralVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19473, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        } else if (TextUtils.isEmpty(vip_endtime)) {
            return 0;
        } else {
            try {
                return Long.parseLong(vip_endtime) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * svip到期时间
     */
    public long getSVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19474, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        } else {
            try {
                // There is no emptiness check here, so null or "" makes parseLong throw; the catch
                // prints the stack trace and returns 0.
                return Long.parseLong(svip_endtime) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * 会员到期时间
     */
    public long getVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19475, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        } else {
            long endTime = 0;
            try {
                // With no general end time, the SVIP end time alone is used, which is 0 when it is
                // missing too.
                if (TextUtils.isEmpty(vip_endtime)) {
                    endTime = getSVipEndTime();
                } else {
                    // With vip_endtime "100" and svip_endtime "200", this returns max(100000,
                    // 200000) = 200000. If vip_endtime is set but not a number, the catch leaves
                    // endTime at 0 even when svip_endtime is valid.
                    endTime = Math.max(Long.parseLong(vip_endtime) * 1000, getSVipEndTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return endTime;
        }
    }

    /**
     * 家长信用分, 满分100分
     */
    public String getScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19467, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (FZUtils.isEmptyString(getCredit_score())) {
            return getCredit_score();
        } else {
            try {
                // The score is capped at "100": "85.5" comes back unchanged, both "120" and "100"
                // give the literal "100", and non-numeric text is returned raw by the catch.
                if (Double.parseDouble(getCredit_score()) < 100) {
                    return getCredit_score();
                }
            } catch (Exception e) {
                return getCredit_score();
            }
            return "100";
        }
    }
}
