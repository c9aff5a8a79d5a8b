/*
 * User record holding profile fields and integer flags, with helpers that read those flags as
 * booleans and write them back as 1 or 0.
 */
package com.fz.childmodule.mine.fans;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FZBaseUser implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public int uid;
    public int sex;
    public int shows;
    public int fans;
    public int sort;
    public int is_follow;
    public int is_following;
    public int follows;
    public int dv_type;
    public String area;
    public String school;
    public String nickname;
    public String avatar;
    public String avatar_frame;
    public String dav;
    public String signature;
    public int is_svip;//1是  0否
    public int is_vip;
    public int is_talent;

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    /**
     * True when either flag is 1, so is_vip 0 with is_svip 1 gives true; any flag value other than
     * 1 counts as false.
     */
    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }

    public boolean isMyFans() {
        return is_follow == 1;
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    /**
     * Any positive sort counts as top, so sort 3 gives true, although setIsTop only writes 1 or 0.
     */
    public boolean isTop() {
        return sort > 0;
    }

    public void setIsTop(boolean is) {
        sort = is ? 1 : 0;
    }

    public void setIsFollowing(boolean is) {
        is_following = is ? 1 : 0;
    }
}
