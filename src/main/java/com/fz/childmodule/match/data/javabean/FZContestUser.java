/*
 * Profile of a contest participant, with helpers that turn integer flags into a label and
 * booleans. A flag counts as set only when it equals exactly 1.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FZContestUser implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String mobile;
    public String nickname;
    public String name;
    public String user_number;
    public String group_id;
    public String match_id;
    public int sex;
    public String dif_level;
    public int age;
    public String create_time;
    public String avatar;
    public String dv_type;
    public String dav;
    public int is_vip;
    public String vip_endtime;
    public int is_modelvip;
    public String modelvip_endtime;
    public int is_svip;
    public int uid;
    public long libu_vip_endtime;

    public String getSex() {
        // 0 maps to "男", and every other value, including 2 or -1, maps to "女".
        return sex == 0 ? "男" : "女";
    }

    //是否为普通VIP用户
    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    //是否为svip用户 1:已开通
    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        // True when either the ordinary flag or the svip flag is 1. is_modelvip and libu_vip are
        // not consulted.
        return is_vip == 1 || is_svip == 1;
    }

    public int libu_vip;
}
