package com.fz.childmodule.vip.data.javabean;

import com.fz.childmodule.vip.data.javaimpl.FZIBirthday;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * describe：个人的资料信息
 */

public class FZPersonSpace extends FZUserData implements IKeep, FZIBirthday {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values for medal, which is read from the JSON key "rank"; 0 means no medal.
     */
    public static final int MEDAL_FIRST = 1;
    public static final int MEDAL_SECOND = 2;
    public static final int MEDAL_THIRD = 3;
    public static final int MEDAL_WIN = 4;
    public static final int MEDAL_JURY = 5;

    /**
     * Values for identity, in the same order as the states listed on that field.
     */
    public static final int TEACHER_NO = 0;  //未认证老师
    public static final int TEACHER_CHECK = 1;  //认证中
    public static final int TEACHER_ON = 2;  //已认证老师
    public static final int TEACHER_NO_PASS = 3; //认证失败

    public int identity; // 0-未认证-未认证老师的分享名片(还包含关注/粉丝/发表/照片)，1-认证中-认证中老师的分享名片(还包含关注/粉丝/发表/照片)，2-已认证老师-普通用户的分享名片(无统计信息)
    public String dav; // 认证中间状态标记
    public String claims_url; // 邀请函链接

    @SerializedName("rank")
    public int medal; // 勋章 0 无勋章，其余见 MEDAL_*
    public String is_crown; // 王牌
    /**
     * Values 1 and 2 are both a follow, and isFollowing treats both as following; 3 and 4
     * return false.
     */
    public int is_following; // 用户跟所查看用户的关系，0-未关注，1-已关注，2-相互关注，3-未关注(上次关注距现在已有一个月)，4-相互关注(上次关注距现在已有一个月)
    public String cover; // 封面
    public int views; // 浏览数 经验值
    public String nickname; // 昵称
    public int sex; // 性别 2 女 1 男 0 其它
    public String area; // 地区
    public String avatar; // 头像
    public String birthday; // 生日
    public String signature; // 签名
    public int fans; // 粉丝数
    public int follows; // 关注数
    public int messages; // 发表信息数
    public int photos; // 照片数
    /**
     * 已认证老教师分享名片是否开放显示学说 2-已认证老师分享名片显示该信息，否则不显示
     */
    public String school; //学说0 新观念 1 结构 2 多元 3 不限 4 机构
    public String school_str; //学说对应值
    public int is_follow; // 是否关注该用户 0 未关注 1 已关注 2 互相关注
    public int is_notice; //是否接收该用户消息 0 不接收 1接收
    public int uid; // 用户id
    public int uc_id; //城院用户id
    public int tch_id; //老师id
    /**
     * 0 无教学状态 1-打开 2-关闭
     * 老师教学状态，仅在身份为老师时有
     * 分享名片接口存在该参数，其他接口没有，默认当做0-无状态处理
     */
    public int talent_status;
    /**
     * 老师 推荐码，仅在身份为老师时有
     */
    public String invite_code;
    /**
     * 老师 众包申请链接，仅在身份为老师时有
     */
    public String tch_info;
    /**
     * 老师 众包申请成功后的荣誉海报，仅在已经成为老师时有
     */
    public String tch_share_url;

    public long total_time;

    public String price; // 年费

    /**
     * End dates are kept as sent, as text; compare or parse them at the point of use.
     */
    public String svip_endtime;

    public String vip_endtime;

    public String push_info; // 宣传推荐语

    public int comments; // 宣传推荐数

    public int invitale; // 邀请函数

    public int shows; // 秀数

    public int support_collect; // 1 允许	2 不允许

    public int is_black; // 是否在惑论黑名单 1是  0 否

    public String reg_time; // 注册时间

    /**
     * 商城身份 0-未认证 1-申请中 2-审核通过 3-审核失败  4-申请撤销
     */
    public int dv_status;
    public int dv_type; //0-未认证 1-个人 2-企业  3-学校

    //学号 ，商城用户使用
    public String user_number;

    public int collects;

    public int is_online;

    public String mobile;

    public int unfans;

    public int unvisitors;

    public int words;

    /**
     * Delegates to FZUtils with the raw birthday text; the date format expected is whatever that
     * helper accepts.
     */
    @Override
    public boolean isBirthday() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25697, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return FZUtils.isSameMonthDay(this.birthday);
    }

    public boolean isFollowing() {
        return is_following == 1 || is_following == 2;
    }
}
