/*
 * Holds one user who joined a contest, with VIP flags stored as ints where only 1 counts as set.
 * isVip is true when either is_vip or is_svip is 1.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FZContestJoinedUsers implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * uid : 233
     * avatar :
     * is_vip : 1
     * is_svip : 1
     * is_talent : 1
     * user_number :
     * dv_type:
     * dav:
     */

    public int uid;
    public String nickname;
    public String avatar;
    public int is_vip;
    public int is_svip;
    public int is_talent;
    public String user_number;
    public String dv_type;
    public String dav;

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }
}
