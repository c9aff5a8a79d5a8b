/*
 * Serializable user record shown in friend lists. Its flags are ints where 1 means true and any
 * other value means false. The helper methods turn those flags into booleans, and holders read the
 * fields directly.
 */
package com.fz.childmodule.mine.follow;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class FZFriendInfo implements IKeep, Serializable {

    public static final long serialVersionUID = 1;

    public int uid;

    public String nickname;

    public String avatar;

    public String dav;

    public int dv_type;

    public int is_talent;

    public int is_following;

    public int shows;

    public int fans;

    public int is_vip;

    public int is_svip;

    public boolean select;


    /**
     * Returns true if either flag equals 1; for example, is_vip 0 with is_svip 1 gives true here,
     * while isGeneralVip gives false.
     */
    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    /**
     * Writes back exactly 1 or 0, so isFollowing and the raw-flag check in FZFriendVH give the
     * same answer.
     */
    public void setIsFollowing(boolean isFollow) {
        this.is_following = isFollow ? 1 : 0;
    }

    @Override
    public String toString() {
        return "FZFriendInfo{" +
                "uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", dav='" + dav + '\'' +
                ", is_talent=" + is_talent +
                ", is_following=" + is_following +
                '}';
    }

}
