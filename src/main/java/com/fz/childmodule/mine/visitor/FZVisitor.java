/*
 * Holds one visitor record with its profile, follow and VIP fields. It turns the integer flags
 * into booleans, where only 1 counts as true.
 */
package com.fz.childmodule.mine.visitor;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.FZHeadIconHelper;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class FZVisitor implements IKeep,FZHeadIconHelper.IGetType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int visitor_uid;
    public String avatar;
    public String area;
    public String nickname;
    public int is_following;
    public int is_follow;
    public String update_time;
    public int is_vip; //是否是vip
    public int uid;
    public int sex;
    public int is_svip;
    public long id;
    public String info;
    public String dav;

    /**
     * Reads is_following only, not is_follow.
     */
    public boolean isFollowing() {
        return is_following == 1;
    }

    /**
     * Writes back 1 or 0, so a later isFollowing call matches the boolean given.
     */
    public void setIsFollowing(boolean isFollowing) {
        is_following = isFollowing ? 1 : 0;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20506, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZHeadIconHelper.getIconType(dav);
    }
}
