/*
 * Friend record used by the find, more and new friend screens. It extends FZUserData and adds its
 * own public fields. The icon type is derived from dav, and toString leaves out shows and fans.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;

import refactor.business.IconTypes;
import refactor.business.me.FZUserData;
import refactor.common.base.FZBean;

/**
 * Function: 公用好友数据体
 */

public class FZFriendInfo extends FZUserData implements Serializable, IconTypes.IconTypeProvider, FZBean {

    private static final long serialVersionUID = 1L;

    /**
     * An int here, while FZContactInfo keeps uid as a String.
     */
    public int    uid;      // 用户ID
    public String nickname; // 昵称
    public String avatar;   // 头像
    public String dav;      // 身份标识，用于确定图标类型
    public int    is_talent;    // 是否是达人（0：不是，1：是）
    public int    is_following; // 是否关注（0：否，1：是）

    public int shows; // 作品数
    public int fans;  // 跟随人数

    /**
     * Leaves out shows and fans.
     */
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


    /**
     * Recomputed from dav through IconTypes.parseIconType on each call.
     */
    @Override
    public int getIconType() {
        return IconTypes.parseIconType(dav);
    }

}
