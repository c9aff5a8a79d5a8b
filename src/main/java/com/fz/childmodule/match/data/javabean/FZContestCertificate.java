/*
 * Carries the data for one contest certificate and exposes part of it through
 * IFZContestCertificateInfo. It maps name to the contest title, match_rank to the rank and
 * certificate_sign to the sign.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.childmodule.match.data.javaimpl.IFZContestCertificateInfo;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FZContestCertificate implements IKeep, IFZContestCertificateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public String nickname;
    public String avatar;
    public String group_title;
    public String match_description;
    public String certificate_sign;//获取证书url
    public int match_rank;
    public int sex;
    public int age;
    public int is_group;

    public String mobile;
    public String dv_type;
    public String dav;
    public int uid;
    public String user_number;
    public String match_id;
    public String match_title;

    public String dif_level;//难度等级


    @Override
    public String getContestTitle() {
        return name;
    }

    @Override
    public String getGroupName() {
        // A group name is reported only when is_group is exactly 1; any other value yields null
        // even if group_title is set.
        return is_group == 1 ? group_title : null;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public int getRank() {
        return match_rank;
    }

    @Override
    public String getSign() {
        return certificate_sign;
    }
}
