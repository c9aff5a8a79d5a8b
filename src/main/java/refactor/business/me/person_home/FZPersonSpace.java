/*
 * Describes a member's space as returned by the server, including counters, teacher and medal
 * codes, and follow flags. Only is_following == 1 counts as following. The remark name comes from
 * the local nickname resolver, given uid and nickname, and the birthday check is handed to a date
 * utility.
 */
package refactor.business.me.person_home;

import com.google.gson.annotations.SerializedName;

import refactor.business.me.FZUserData;
import refactor.common.utils.DateUtil2;
import refactor.common.base.FZBean;
import refactor.service.db.dao.NicknameResolver;

/**
 * @描述 用户空间Bean
 */
public class FZPersonSpace extends FZUserData implements FZBean {
    //关注人空间相关
    public static final int TEACHER_NO = 0;
    /**
     * Teacher status codes take values 0 to 3, and medal codes take values 1 to 5.
     */
    public static final int TEACHER_CHECK = 1;
    public static final int TEACHER_ON = 2;
    public static final int TEACHER_NO_PASS = 3; //老师申请不通过
    public static final int MEDAL_FIRST = 1;
    public static final int MEDAL_SECOND = 2;
    public static final int MEDAL_THIRD = 3;
    public static final int MEDAL_WIN = 4; //本期首席赢家
    public static final int MEDAL_JURY = 5; //本期评委
    public String area;
    public String avatar;
    public String cover;
    public int uid;
    public int sex;
    public String signature;
    public String birthday;
    public String nickname;
    public String mobile;
    public String school;
    public String school_str;
    public String user_number;
    public String reg_time;
    public String vip_endtime;
    public String invite_code;
    public int invitale;
    public int identity;
    public int uc_id;

    public int follows; //我关注几个人
    public int fans; //几个人关注我
    public int unfans;
    public int unvisitors;
    public int is_following; //当前登陆用户是否已经关注
    public int is_follow; //被关注的人是否已经关注当前登陆用户
    public String is_crown;
    public int is_online;
    public int views;
    public int is_black;
    public int is_notice;
    /**
     * The server's rank key is read into medal.
     */
    @SerializedName("rank")
    public int medal;
    public int collects;
    public int comments;
    public int messages;
    public int photos;
    public int shows;
    public int words;
    public long total_time;
    public String dav;
    public int dv_status;
    public int dv_type;
    public int talent_status;
    public int tch_id;
    public String tch_info;
    public String tch_share_url;
    public String claims_url;
    public String price;
    public String push_info;

    public String getRemarkName() {
        // uid is passed as an int along with nickname, and the resolver decides which name to
        // return.
        return NicknameResolver.getInstance().getRemarkName(uid, nickname);
    }

    public boolean isFollowing() {
        // Any value other than 1, including 0 or an unexpected 2, counts as not following.
        return is_following == 1;
    }

    public boolean isBirthday() {
        return DateUtil2.isBirthday(birthday);
    }
}
