/*
 * User account record extending VipInfo with profile, token and school-role fields. It adds
 * helpers that read the libu fields, a factory for a visitor user with uid 0, and a test that
 * treats null or uid 0 as a visitor. copyFromOtherUser transfers a fixed subset of fields from
 * another instance. getIconType supplies dv_status to IconTypes.
 */
package com.prilavex.child.peiyin.model.entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.prilavex.child.peiyin.R;

import java.io.Serializable;

import refactor.business.IconTypes;
import refactor.common.utils.DateUtil2;

public class User extends VipInfo implements Serializable, IconTypes.IconTypeProvider {
    private static final long serialVersionUID = 1L;
    /**
     * Values for the string type field. getVisitor uses TYPE_GUESTER.
     */
    public static final String TYPE_GUESTER = "0";
    public static final String TYPE_MOBILE = "1";
    public static final String TYPE_QQ = "2";
    public static final String TYPE_WEIBO = "3";
    public static final String TYPE_WEIXIN = "4";
    public static final String TYPE_ISHOW = "5";
    /**
     * Values for school_identity.
     */
    public static final int SCHOOL_NONE = 0;
    public static final int SCHOOL_TEACHER = 1;
    public static final int SCHOOL_STUDENT = 2;
    /** 用户ID：流水ID */
    public int uid;
    public String nickname;
    public String avatar;
    public String email;
    public String mobile = "";
    /**
     * Gson maps the JSON key "class" here, because class is a reserved word and cannot be a field
     * name.
     */
    @SerializedName("class")
    public String clazz;
    /** 性别：0是女 1是男 */
    public int sex;
    /** 年级：从1到12 */
    public int grade;
    /** 地区 */
    public String area;
    /** 学校 */
    public String school;
    public String school_str;
    /** 个人签名 */
    public String signature;
    /** 对应1-10个星，如果值大些就显示前几个星 */
    public Number total_stars;

    public int dv_status;

    public String auth_token;
    public String upload_token;
    public String birthday;
    public String upload_msgtoken;
    public String msglog_url;
    /** 图片host */
    public String img_url;
    public String type;
    public String refresh_token;
    public String dav;
    public int uc_id;
    public String upload_pictoken;
    public String rong_token;
    public int school_identity; //教师 或者 学生
    /** 是否完成首次体测,0未完成 1完成 */
    public int libu_first;
    public int libu_vip;
    /** 会员结束时间 */
    public String libu_vip_endtime;
    public int user_number; //用户的学号
    private int isHasAssess;

    public String getStringUid() {
        return String.valueOf(uid);
    }

    /**
     * Any libu_vip of 1 or more counts as VIP. 0 and negatives do not.
     */
    public boolean isLibuVip() {
        return this.libu_vip >= 1;
    }

    /**
     * Returns true while libu_first is 0 or less, that is, when the first test is not yet marked
     * complete.
     */
    public boolean isLibuFirst() {
        return this.libu_first <= 0;
    }

    /**
     * Treats libu_vip_endtime as seconds and multiplies by 1000 for milliseconds, so "86400"
     * becomes 86,400,000 ms before formatting. The suffix is added only if parsing and formatting
     * succeed. A null or non-numeric value is swallowed by the catch and yields "".
     */
    public String getLibuVipEndTime() {
        String vipEnd = "";
        try {
            vipEnd = DateUtil2.formatTime(Long.parseLong(libu_vip_endtime) * 1000, "yyyy-MM-dd");
            vipEnd = vipEnd + "到期";
        } catch (Exception e){}
        return vipEnd;
    }

    public int getIsHasAssess() {
        return isHasAssess;
    }

    public void setIsHasAssess(int isHasAssess) {
        this.isHasAssess = isHasAssess;
    }

    public boolean isBirthday() {
        return DateUtil2.isBirthday(birthday);
    }

    /**
     * Builds a fresh user with uid 0, so isGuiderUser returns true for it. Most strings are set to
     * "0", birthday and upload_pictoken to "", and user_number to -1. The nickname comes from a
     * string resource, so a Context is required.
     */
    public static User getVisitor(Context context) {
        User user = new User();
        user.uid = 0;
        user.nickname = context.getString(R.string.intl_login_imid);
        user.sex = 0;
        user.grade = 0;
        user.area = "0";
        user.school = "0";
        user.school_str = "0";
        user.signature = "0";
        user.auth_token = "0";
        user.upload_token = "0";
        user.birthday = "";
        user.upload_msgtoken = "0";
        user.msglog_url = "0";
        user.img_url = "0";
        user.type = User.TYPE_GUESTER;
        user.refresh_token = "0";
        user.upload_pictoken = "";
        user.uc_id = 0;
        user.user_number = -1;
        return user;
    }

    /**
     * Static and null-tolerant. A null user and a user with uid 0 both count as visitors.
     */
    public static boolean isGuiderUser(User user) {
        return user == null || user.uid == 0;
    }

    /**
     * 拷贝将对象的各字段信息拷贝到当前对象
     */
    public void copyFromOtherUser(User other) {
        // Skips self-copy. A null argument throws NullPointerException when other.uid is read. VIP
        // state is copied through setIsVip and vip_endtime. Fields not listed, such as dv_status,
        // total_stars, dav, the libu fields and isHasAssess, keep their current values.
        if (other != this) {
            uid = other.uid;
            nickname = other.nickname;
            avatar = other.avatar;
            email = other.email;
            mobile = other.mobile;
            clazz = other.clazz;
            sex = other.sex;
            grade = other.grade;
            area = other.area;
            school = other.school;
            school_str = other.school_str;
            signature = other.signature;
            auth_token = other.auth_token;
            upload_token = other.upload_token;
            birthday = other.birthday;
            upload_msgtoken = other.upload_msgtoken;
            msglog_url = other.msglog_url;
            img_url = other.img_url;
            type = other.type;
            refresh_token = other.refresh_token;
            uc_id = other.uc_id;
            setIsVip(other.isVip());
            vip_endtime = other.vip_endtime;
            user_number = other.user_number;
            school_identity = other.school_identity;
            upload_pictoken = other.upload_pictoken;
            rong_token = other.rong_token;
        }
    }

    /**
     * Supplies dv_status as the icon type.
     */
    @Override
    public int getIconType() {
        return dv_status;
    }

}
