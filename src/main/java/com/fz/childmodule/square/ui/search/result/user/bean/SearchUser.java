/*
 * Holds one user from a user search, with public fields that are set from outside and kept
 * serializable so the object can be passed along. The boolean accessors turn the integer flags
 * into yes/no answers. getIconType hands the dav field to SquareHeadIconHelper so the avatar badge
 * can be chosen from it.
 */
package com.fz.childmodule.square.ui.search.result.user.bean;

import androidx.annotation.Keep;

import com.fz.childmodule.square.helper.SquareHeadIconHelper;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class SearchUser implements IKeep, Serializable, SquareHeadIconHelper.IGetType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String uid;
    public String avatar;
    public String avatar_frame;
    public int fans;
    public int shows;
    public String user_number;
    public String nickname;
    public int sex;
    public int identity;
    public String dav;
    public String area;
    public String school;
    public String school_str;
    public int is_svip;
    public int is_vip;
    public int is_follow;
    public int is_following;


    @Override
    public int getIconType() {
        // When a Robust redirect is installed and claims this method, its boxed result is
        // returned; otherwise the badge type comes from SquareHeadIconHelper.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21408, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return SquareHeadIconHelper.getIconType(dav);
    }

    /**
     * Each flag check is true only for the exact value 1, so 0, 2 or any other value reads as
     * false.
     */
    public boolean isFollowed() {
        return is_follow == 1;
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
