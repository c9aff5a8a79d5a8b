/*
 * Holds one account, logged-in or guest, as a flat record that Gson and Java serialization can
 * both handle. Its public fields mirror server JSON keys, and getter/setter pairs sit over them.
 * Membership state comes from integer flags, where 1 means on, and from end-time strings in epoch
 * seconds. The overriding VIP methods parse those strings into milliseconds, and the formatting
 * helpers turn them into yyyy-MM-dd text. A guest is an instance with uid 0, built by getVisitor
 * and detected by isGuider and isGuiderUser. Most parsing helpers swallow malformed numbers and
 * fall back to 0 or "", but getFormatVipEndTime lets NumberFormatException reach its caller.
 */
package com.fz.childmodule.login.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class User implements IVipInfo, Serializable {
    /**
     * These are the codes school_identity holds; a fresh record holds SCHOOL_NONE because the int
     * field starts at 0.
     */
    public static final int SCHOOL_NONE = 0;
    public static final int SCHOOL_TEACHER = 1;
    public static final int SCHOOL_STUDENT = 2;
    //type
    public static final String TYPE_GUESTER = "0";
    /**
     * With TYPE_GUESTER above, these are the string codes held in type and compared as strings;
     * getVisitor writes "0", which equals TYPE_GUESTER.
     */
    public static final String TYPE_MOBILE = "1";
    public static final String TYPE_QQ = "2";
    public static final String TYPE_WEIBO = "3";
    public static final String TYPE_WEIXIN = "4";
    public static final String TYPE_ISHOW = "5";

    /**
     * These string codes are what institution_identity holds; its initializer "1" equals
     * INSTITUTION_NORMAL, so a record whose JSON lacks that key reads as INSTITUTION_NORMAL.
     */
    public static final String INSTITUTION_NORMAL = "1";//普通用户
    public static final String INSTITUTION_TEACHER = "2";//老师
    public static final String INSTITUTION_STUDENT = "3";

    public static final int LIVE_LEVEL_BEGINNER = 1;//直播初学者标记
    public static final int LIVE_LEVEL_ADVANCE = 2;//直播升级标记

    /**
     * Kept at 1 so serialized User objects stay readable while the field set is compatible;
     * changing it makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Starts as "" rather than null; the initializer survives when JSON omits the key, but an
     * explicit JSON null or the full constructor overwrites it.
     */
    public String mobile = "";
    public String institution_identity = "1";
    /**
     * 0 marks a guest for isGuider and isGuiderUser, and getStringUid then returns "0".
     */
    public int uid;
    public int uc_id;
    public String email;
    public String nickname;
    public String avatar;
    public String avatar_frame;
    public String cover;
    public int sex;
    public int grade;
    public String auth_mobile;
    public String area;
    public String school;
    public String school_str;
    public String signature;
    /**
     * "class" is a Java keyword, so this annotation maps the JSON key "class" onto clazz.
     */
    @SerializedName("class")
    public String clazz;
    public int user_number;
    public int is_pwd_seted; //1设置 0 没有设置
    public int is_new; //1新用户 0老用户
    public String auth_token;
    public String rong_token;
    public String upload_token;
    public String upload_evaluetoken;
    public String upload_institution_token;
    public String birthday;
    public String upload_msgtoken;
    public String upload_pictoken;
    public String upload_illustration_token;
    public int is_vip; //标志位,用户是否是vip(0:不是vip;1:是vip)
    public int is_svip;
    public String dav;
    public int libu_vip;
    /**
     * Epoch seconds as text; getLibuVipEndTime multiplies it by 1000 before formatting.
     */
    public String libu_vip_endtime;
    public String libu_level;
    /**
     * getVipEndTime and getGeneralVipEndTime read this as epoch seconds. getFormatVipEndTime first
     * rescales any digit count to milliseconds, so there both second and millisecond strings
     * format to the same date.
     */
    public String vip_endtime;//vip到期时间
    /**
     * getSVipEndTime parses this as epoch seconds; null or non-numeric text yields 0.
     */
    public String svip_endtime;//超级vip到期时间
    public String msglog_url;
    public String img_url;
    public String type;
    public String refresh_token;
    public int school_identity;//学校身份：0无 1老师 2学生
    public int isHasAssess;// 是否有能力测评   0无 1.有
    public int ability_level;//测评等级
    public int dv_status;
    public int dv_type;
    public String status;
    public String forbid_end_time;//禁言时间
    public int libu_first;
    public int share_get_vip;
    /**
     * Separate from is_new; the two fields are stored and read independently.
     */
    public int isNewUser;
    public String unionid;
    public String token;
    public int isPad = 1;//用户是否为平板，1表示是平板或者没有传，0表示非平板
    /**
     * Starts at -1, so a record whose JSON lacks this key holds -1 rather than 0.
     */
    public int study_stage_grade = -1;    //学程信息id
    public int study_stage_term;
    public int thirdLoginType;
    public int birthday_gift_pop;
    public int group_white;//1:打开 0:关闭
    public int isset_white_password;//1:设置

    /**
     * Copies every argument into the same-named field, replacing the initializers: the "" of
     * mobile, the "1" of institution_identity, the 1 of isPad and the -1 of study_stage_grade.
     * Arguments are positional and many share a type, so swapping two int or String arguments
     * still compiles.
     */
    public User(int uid, int uc_id, String email, String nickname, String mobile, String avatar, String avatar_frame, String cover,
                int sex, int grade, String area, String school, String school_str, String signature, String clazz, int user_number,
                int is_pwd_seted, int is_new, String auth_token, String rong_token, String upload_token, String upload_evaluetoken, String upload_institution_token,
                String birthday, String upload_msgtoken, String upload_pictoken, String upload_illustration_token, int is_vip, int is_svip, String vip_endtime,
                String svip_endtime, String msglog_url, String img_url, String type, String refresh_token, int school_identity, String institution_identity,
                int isHasAssess, int dv_status, String status, String forbid_end_time, String dav, int libu_vip, int libu_first, String libu_vip_endtime, String libu_level,
                int share_get_vip, int study_stage_grade, int study_stage_term, int isNewUser, int thirdLoginType, String token,
                String unionid, int ability_level, int dv_type, String auth_mobile, int group_white, int isset_white_password, int isPad, int birthday_gift_pop) {
        this.uid = uid;
        this.uc_id = uc_id;
        this.email = email;
        this.nickname = nickname;
        this.mobile = mobile;
        this.avatar = avatar;
        this.avatar_frame = avatar_frame;
        this.cover = cover;
        this.sex = sex;
        this.grade = grade;
        this.area = area;
        this.school = school;
        this.school_str = school_str;
        this.signature = signature;
        this.clazz = clazz;
        this.user_number = user_number;
        this.is_pwd_seted = is_pwd_seted;
        this.is_new = is_new;
        this.auth_token = auth_token;
        this.rong_token = rong_token;
        this.upload_token = upload_token;
        this.upload_evaluetoken = upload_evaluetoken;
        this.upload_institution_token=upload_institution_token;
        this.birthday = birthday;
        this.upload_msgtoken = upload_msgtoken;
        this.upload_pictoken = upload_pictoken;
        this.upload_illustration_token = upload_illustration_token;
        this.is_vip = is_vip;
        this.is_svip = is_svip;
        this.vip_endtime = vip_endtime;
        this.svip_endtime = svip_endtime;
        this.msglog_url = msglog_url;
        this.img_url = img_url;
        this.type = type;
        this.refresh_token = refresh_token;
        this.school_identity = school_identity;
        this.institution_identity = institution_identity;
        this.isHasAssess = isHasAssess;
        this.dv_status = dv_status;
        this.status = status;
        this.forbid_end_time = forbid_end_time;
        this.dav = dav;
        this.libu_vip = libu_vip;
        this.libu_first = libu_first;
        this.libu_vip_endtime = libu_vip_endtime;
        this.libu_level = libu_level;
        this.share_get_vip = share_get_vip;
        this.study_stage_grade = study_stage_grade;
        this.study_stage_term = study_stage_term;
        this.isNewUser = isNewUser;
        this.thirdLoginType = thirdLoginType;
        this.token = token;
        this.unionid = unionid;
        this.ability_level = ability_level;
        this.dv_type = dv_type;
        this.auth_mobile = auth_mobile;
        this.group_white = group_white;
        this.isset_white_password = isset_white_password;
        this.isPad = isPad;
        this.birthday_gift_pop = birthday_gift_pop;
    }

    /**
     * Leaves every field at its initializer; Gson builds instances through this constructor when
     * reading JSON, which is why those defaults apply to missing keys.
     */
    public User() {
    }

    /**
     * Builds the guest account. uid 0 is what isGuider and isGuiderUser test, and type "0" equals
     * TYPE_GUESTER. Most token and URL fields get the string "0" instead of null; birthday and
     * upload_pictoken get ""; user_number gets -1. Fields not set here keep their defaults, so
     * is_vip and is_svip stay 0 and isVip is false.
     */
    public static User getVisitor(Context context) {
        User user = new User();
        user.uid = 0;
        user.nickname = "立即登录";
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
        user.type = "0";
        user.refresh_token = "0";
        user.upload_pictoken = "";
        user.uc_id = 0;
        user.user_number = -1;
        user.group_white = 0;
        user.isset_white_password = 0;
        user.isPad = 1;
        return user;
    }

    /**
     * A null user counts as a guest, so callers can pass an absent session without their own null
     * check; otherwise this is the same uid test as isGuider.
     */
    public static boolean isGuiderUser(User user) {
        if (user == null) return true;
        return user.uid == 0;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    /**
     * Only the exact value 1 enables this; any other number, including 2, reads as false.
     */
    public boolean isCanShareGetVip() {
        return share_get_vip == 1;
    }

    public int getShare_get_vip() {
        return share_get_vip;
    }

    public void setShare_get_vip(int share_get_vip) {
        this.share_get_vip = share_get_vip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getAuth_mobile() {
        return auth_mobile;
    }

    public void setAuth_mobile(String auth_mobile) {
        this.auth_mobile = auth_mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public int getUser_number() {
        return user_number;
    }

    public void setUser_number( int user_number ){
        this.user_number = user_number;
    }

    public int getIs_pwd_seted() {
        return is_pwd_seted;
    }

    public void setIs_pwd_seted(int is_pwd_seted) {
        this.is_pwd_seted = is_pwd_seted;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * Same test as isSVip.
     */
    public boolean isSvip() {
        return is_svip == 1;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getMsglog_url() {
        return msglog_url;
    }

    public void setMsglog_url(String msglog_url) {
        this.msglog_url = msglog_url;
    }

    public String getUpload_msgtoken() {
        return upload_msgtoken;
    }

    public void setUpload_msgtoken(String upload_msgtoken) {
        this.upload_msgtoken = upload_msgtoken;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUpload_token() {
        return upload_token;
    }

    public void setUpload_token(String upload_token) {
        this.upload_token = upload_token;
    }

    public String getUpload_pictoken() {
        return upload_pictoken;
    }

    public void setUpload_pictoken(String upload_pictoken) {
        this.upload_pictoken = upload_pictoken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUpload_evaluetoken() {
        return upload_evaluetoken;
    }

    public void setUpload_evaluetoken(String upload_evaluetoken) {
        this.upload_evaluetoken = upload_evaluetoken;
    }

    public String getUpload_illustration_token() {
        return upload_illustration_token;
    }

    public void setUpload_illustration_token(String upload_illustration_token) {
        this.upload_illustration_token = upload_illustration_token;
    }


    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * Boolean form of setIs_vip: true stores 1 and false stores 0, the values isVip and
     * isGeneralVip compare against.
     */
    public void setIsVip(boolean is_vip) {
        this.is_vip = is_vip ? 1 : 0;
    }

    public int getIs_svip() {
        return is_svip;
    }

    public void setIs_svip(int is_svip) {
        this.is_svip = is_svip;
    }

    /**
     * Stores 1 or 0 in the flag read by isSVip and isVip.
     */
    public void setIsSvip(boolean is_svip) {
        this.is_svip = is_svip ? 1 : 0;
    }

    public String getVip_endtime() {
        return vip_endtime;
    }

    public void setVip_endtime(String vip_endtime) {
        this.vip_endtime = vip_endtime;
    }

    /**
     * isGeneralVip is checked first, so a user with both is_vip and is_svip at 1 gets the plain
     * member label, not the super-member one. Only is_svip 1 with is_vip not 1 reaches the second
     * branch; every other combination gets the non-member label.
     */
    public String getUserStatus() {
        if (isGeneralVip()) {
            return "会员";
        } else if (isSVip()) {
            return "超级会员";
        } else {
            return "非会员";
        }
    }

    /**
     * Parses libu_vip_endtime as epoch seconds and formats it as yyyy-MM-dd plus an expiry suffix.
     * Null or non-numeric text throws inside the try and leaves the result "". A stored "0" or a
     * negative value parses, and getTimeString then formats the current date, so the suffix
     * follows today's date.
     */
    public String getLibuVipEndTime() {
        String vipEndTime = "";
        try {
            long endTime = Long.parseLong(libu_vip_endtime);
            vipEndTime = getTimeString(endTime * 1000, "yyyy-MM-dd") + "到期";
        } catch (Exception e) {
        }
        return vipEndTime;
    }

    /**
     * time is in milliseconds, and 0 or less is replaced by the current moment. SimpleDateFormat
     * is built on each call with the device's default locale and time zone, so one timestamp can
     * print a different day in another zone. An invalid pattern is caught and returns "".
     */
    private String getTimeString(long time, String format) {
        try {
            Date date;
            if (time <= 0) {
                date = new Date();
            } else {
                date = new Date(time);
            }
            SimpleDateFormat ft = new SimpleDateFormat(format);
            return ft.format(date);
        } catch (Exception e) {
        }
        return "";
    }

    public String getFormatVipEndTime() {
        return formatVipExpireTime(vip_endtime);
    }

    /**
     * Null or empty returns "" without parsing. Any other non-numeric text throws
     * NumberFormatException out to the caller, since nothing catches it here. toMillSec rescales
     * first, so "1700000000" and "1700000000000" format to the same date through
     * CommonHelper.format.
     */
    private String formatVipExpireTime(String vip_endtime) {
        String vipEnd = "";
        if (vip_endtime != null && !vip_endtime.isEmpty()) {
            long endTime = Long.parseLong(vip_endtime);
            Date date = new Date(toMillSec(endTime));
            vipEnd = CommonHelper.format("yyyy-MM-dd", date);
        }
        return vipEnd;
    }

    // Scales a timestamp of any digit count to 13 digits (milliseconds)
    private long toMillSec(long ts) {
        // The digit count of the decimal text sets the scale. 1700000000 has 10 digits, so n is 3
        // and the value is multiplied by 1000. A 16-digit value gives n of -3 and is divided by
        // 1000, with the cast dropping the fraction. A minus sign counts toward the length, and 0
        // stays 0.
        int len = String.valueOf(ts).length();
        int n = 13 - len;
        if (n > 0) {
            return (long) (ts * Math.pow(10, n));
        }
        // An n of 0 also lands here, dividing by 10^0 = 1, so a 13-digit value comes back
        // unchanged.
        return (long) (ts / Math.pow(10, -n));
    }

    public String getSvip_endtime() {
        return svip_endtime;
    }

    public void setSvip_endtime(String svip_endtime) {
        this.svip_endtime = svip_endtime;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getSchool_identity() {
        return school_identity;
    }

    public void setSchool_identity(int school_identity) {
        this.school_identity = school_identity;
    }

    public String getSchool_str() {
        return school_str;
    }

    public void setSchool_str(String school_str) {
        this.school_str = school_str;
    }

    public String getUpload_institution_token() {
        return upload_institution_token;
    }

    public void setUpload_institution_token(String upload_institution_token) {
        this.upload_institution_token = upload_institution_token;
    }

    public String getRong_token() {
        return rong_token;
    }

    public void setRong_token(String rong_token) {
        this.rong_token = rong_token;
    }

    public String getInstitution_identity() {
        return institution_identity;
    }


    public void setInstitution_identity(String institution_identity) {
        this.institution_identity = institution_identity;
    }


    public int getIsHasAssess() {
        return isHasAssess;
    }

    public void setIsHasAssess(int isHasAssess) {
        this.isHasAssess = isHasAssess;
    }


    public int getDv_status() {
        return dv_status;
    }

    public void setDv_status(int dv_status) {
        this.dv_status = dv_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getForbid_end_time() {
        return forbid_end_time;
    }

    public void setForbid_end_time(String forbid_end_time) {
        this.forbid_end_time = forbid_end_time;
    }

    public String getDav() {
        return dav;
    }

    public void setDav(String dav) {
        this.dav = dav;
    }

    public int getLibu_vip() {
        return libu_vip;
    }

    public void setLibu_vip(int libu_vip) {
        this.libu_vip = libu_vip;
    }

    /**
     * Any value of 1 or higher counts, unlike the flags that are tested with == 1.
     */
    public boolean isLibuVip() {
        return libu_vip >= 1;
    }

    public int getLibu_first() {
        return libu_first;
    }

    public void setLibu_first(int libu_first) {
        this.libu_first = libu_first;
    }

    /**
     * True when libu_first is 0 or negative, so a fresh or guest record, where the field is 0,
     * reports true.
     */
    public boolean isLibuFirst() {
        return libu_first <= 0;
    }

    public String getLibu_vip_endtime() {
        return libu_vip_endtime;
    }

    public void setLibu_vip_endtime(String libu_vip_endtime) {
        this.libu_vip_endtime = libu_vip_endtime;
    }

    public String getLibu_level() {
        return libu_level;
    }

    public void setLibu_level(String libu_level) {
        this.libu_level = libu_level;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getAbility_level() {
        return ability_level;
    }

    public void setAbility_level(int ability_level) {
        this.ability_level = ability_level;
    }

    /**
     * Returns "0" for a guest.
     */
    public String getStringUid() {
        return String.valueOf(uid);
    }

    /**
     * Instance form of isGuiderUser, without its null case.
     */
    public boolean isGuider() {
        return uid == 0;
    }

    public int getDv_type() {
        return dv_type;
    }

    public void setDv_type(int dv_type) {
        this.dv_type = dv_type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIsPad() {
        return isPad;
    }

    public void setIsPad(int isPad) {
        this.isPad = isPad;
    }

    public int getStudy_stage_grade() {
        return study_stage_grade;
    }

    public void setStudy_stage_grade(int study_stage_grade) {
        this.study_stage_grade = study_stage_grade;
    }

    public int getStudy_stage_term() {
        return study_stage_term;
    }

    public void setStudy_stage_term(int study_stage_term) {
        this.study_stage_term = study_stage_term;
    }

    public int getThirdLoginType() {
        return thirdLoginType;
    }

    public void setThirdLoginType(int thirdLoginType) {
        this.thirdLoginType = thirdLoginType;
    }

    @Override
    public boolean isVip() {
        // Either flag at exactly 1 makes the user a member; isGeneralVip and isSVip each test one
        // flag alone.
        return is_vip == 1 || is_svip == 1;
    }

    @Override
    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    /**
     * Returns the later of the two end times in milliseconds. An empty vip_endtime falls back to
     * getSVipEndTime alone; otherwise vip seconds times 1000 is compared with it, so "1700000000"
     * and an svip of "1800000000" yield 1800000000000. getSVipEndTime catches its own failures and
     * returns 0. The only exception reaching this catch is therefore a non-numeric vip_endtime,
     * and it leaves the whole result 0 even when the super end time is valid.
     */
    @Override
    public long getVipEndTime() {
        long vipTime = 0;
        try {
            if (TextUtils.isEmpty(vip_endtime)) {
                vipTime = getSVipEndTime();
            } else {
                vipTime = Math.max(Long.parseLong(vip_endtime) * 1000, getSVipEndTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vipTime;
    }

    /**
     * Unlike getVipEndTime, this ignores svip_endtime. Null or empty returns 0 before parsing, and
     * bad digits print a trace and give 0. No digit-count rescaling is done, so the string must
     * hold seconds.
     */
    @Override
    public long getGeneralVipEndTime() {
        if (TextUtils.isEmpty(vip_endtime)) return 0;
        long vipTime = 0;
        try {
            vipTime = Long.parseLong(vip_endtime) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vipTime;
    }

    /**
     * Same check as isSvip.
     */
    @Override
    public boolean isSVip() {
        return is_svip == 1;
    }

    /**
     * A null svip_endtime makes parseLong throw NumberFormatException, so a guest, or any record
     * lacking the key, prints a stack trace and gets 0.
     */
    @Override
    public long getSVipEndTime() {
        long vipTime = 0;
        try {
            vipTime = Long.parseLong(svip_endtime) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vipTime;
    }

    /**
     * Only the value 1 shows the gift.
     */
    public boolean isShowVipBirthdayGift() {
        return birthday_gift_pop == 1;
    }

    public int getBirthday_gift_pop() {
        return birthday_gift_pop;
    }

    public void setBirthday_gift_pop(int birthday_gift_pop) {
        this.birthday_gift_pop = birthday_gift_pop;
    }

    public int getUc_id() {
        return uc_id;
    }

    public void setUc_id(int uc_id) {
        this.uc_id = uc_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The getGroup_white/setGroup_white pair and the getGroupWhite/setGroupWhite pair read and
     * write the same field; they differ only in spelling.
     */
    public int getGroup_white() { return group_white; }

    public void setGroup_white(int group_white) { this.group_white = group_white; }

    public int getGroupWhite() { return group_white; }

    public void setGroupWhite(int group_white) { this.group_white = group_white; }

    /**
     * Exactly 1 means open; any other value reads as closed.
     */
    public boolean isOpenGroupWhite() { return 1 == group_white; }

    public int getIsset_white_password() { return isset_white_password; }

    public void setIsset_white_password(int isset_white_password) { this.isset_white_password = isset_white_password; }

    /**
     * Alias of getIsset_white_password over the same field, and the setter below aliases
     * setIsset_white_password.
     */
    public int getIsSetWhitePassword() { return isset_white_password; }

    public void setIsSetWhitePassword(int isset_white_password) { this.isset_white_password = isset_white_password; }

    /**
     * Reads isset_white_password, not group_white; true only when it is 1.
     */
    public boolean isSettingGroupWhite() { return 1 == isset_white_password; }
}
