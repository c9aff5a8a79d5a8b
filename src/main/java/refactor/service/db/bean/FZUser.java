/*
 * Login user record stored by ORMLite in table fzusermodel and parsed from JSON, keyed by the
 * server uid rather than a generated id. VIP state lives in is_vip and vip_endtime and is read and
 * set through isVip and setIsVip. getDefaulUser builds a guest placeholder, and getGigAvatar
 * derives an avatar address from avatar.
 */
package refactor.service.db.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/**
 * Function:普通登录用户
 */
@DatabaseTable(tableName = "fzusermodel")
public class FZUser extends BaseDbBean implements FZBean {

    /**
     * id = true makes uid a caller-supplied primary key, so rows are matched by uid.
     */
    @DatabaseField(id = true)
    public int uid;
    @DatabaseField
    public String email;
    @DatabaseField
    public String nickname;
    @DatabaseField(defaultValue = "")
    public String mobile;
    @DatabaseField
    public String avatar;
    @DatabaseField
    public int sex;
    @DatabaseField
    public String area;
    @DatabaseField
    public String school;
    @DatabaseField
    public String school_str;
    @DatabaseField
    public String signature;
    @DatabaseField
    public String campus;//college
    @DatabaseField
    public String auth_token;
    @DatabaseField
    public String refresh_token;
    @DatabaseField
    public String rong_token;
    @DatabaseField
    public String upload_token;
    @DatabaseField
    public String birthday;
    @DatabaseField
    public String upload_msgtoken;
    @DatabaseField
    public String upload_pictoken;
    @DatabaseField
    public String msglog_url;
    @DatabaseField
    public String img_url;
    @DatabaseField
    public String type;//登陆类型 0:游客 1:手机登录 2:qq登录 3:微博登录 4:微信登录 5: iShow英语账号登录
    @DatabaseField
    public int user_number;
    @DatabaseField
    public int uc_id;
    @SerializedName("rank")
    public int medal;
    @DatabaseField
    public int station;
    @DatabaseField
    public int typeid;
    @DatabaseField
    public long endtime;

    public static final String TYPE_GUESTER = "0";
    public static final String TYPE_MOBILE = "1";
    public static final String TYPE_QQ = "2";
    public static final String TYPE_WEIBO = "3";
    public static final String TYPE_WEIXIN = "4";
    public static final String TYPE_ISHOW = "5";
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    /**
     * is_vip, vip_endtime and video_upload_token are the columns FZSqliteOpenHelper adds to
     * fzusermodel when upgrading from below version 3.
     */
    @DatabaseField
    public int is_vip;
    @DatabaseField
    public String vip_endtime;
    @DatabaseField
    public String video_upload_token;

    public FZUser() {
    }

    /**
     * The int argument is ignored; getDefaulUser uses this overload.
     */
    public FZUser(int i) {
    }

    public void setIsVip(boolean vip) {
        this.is_vip = vip ? 1 : 0;
    }

    /**
     * Only the value 1 counts as VIP; 0, 2 or any other value returns false.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    @Override
    public String toString() {
        // uid, is_vip, vip_endtime, video_upload_token and endtime are left out of this string.
        return "FZUser{" +

                "email='" + email + '\'' +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", area='" + area + '\'' +
                ", school='" + school + '\'' +
                ", school_str='" + school_str + '\'' +
                ", signature='" + signature + '\'' +
                ", campus='" + campus + '\'' +
                ", auth_token='" + auth_token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", rong_token='" + rong_token + '\'' +
                ", upload_token='" + upload_token + '\'' +
                ", upload_msgtoken='" + upload_msgtoken + '\'' +
                ", upload_pictoken='" + upload_pictoken + '\'' +
                ", birthday='" + birthday + '\'' +
                ", msglog_url='" + msglog_url + '\'' +
                ", img_url='" + img_url + '\'' +
                ", type='" + type + '\'' +
                ", user_number=" + user_number +
                ", uc_id=" + uc_id +
                ", medal=" + medal +
                ", station=" + station +
                ", typeid=" + typeid +
                '}';
    }

    /**
     * Guest placeholder: uid, uc_id, medal and user_number are -1, type is TYPE_GUESTER, area and
     * school hold "0", and the other strings it sets are empty, while vip_endtime and
     * video_upload_token stay null.
     */
    public static FZUser getDefaulUser() {
        FZUser user = new FZUser(0);
        user.uid = -1;
        user.email = "";
        user.nickname = "";
        user.mobile = "";
        user.avatar = "";
        user.sex = 0;
        user.area = "" + 0;
        user.school = "" + 0;
        user.school_str = "";
        user.signature = "";
        user.campus = "";
        user.auth_token = "";
        user.rong_token = "";
        user.upload_token = "";
        user.birthday = "";
        user.upload_msgtoken = "";
        user.upload_pictoken = "";
        user.msglog_url = "";
        user.img_url = "";
        user.type = FZUser.TYPE_GUESTER;
        user.refresh_token = "";
        user.uc_id = -1;
        user.medal = -1;
        user.user_number = -1;
        user.station = 0;
        user.typeid = 0;
        return user;
    }
    /**
     * Cuts avatar at its first "-" when that dash is not the first character: "a/b.jpg-small"
     * gives "a/b.jpg", "-x" is kept whole, and a null or empty avatar gives "".
     */
    public String getGigAvatar(){
        String address = "";
        if (avatar != null && !avatar.isEmpty()) {
            int index = avatar.indexOf("-");
            if (index > 0) {
                address = avatar.substring(0, index);
            } else {
                address = avatar;
            }
        }
        return address;
    }
}
