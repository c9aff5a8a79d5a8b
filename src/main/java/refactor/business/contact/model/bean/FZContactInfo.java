/*
 * Holds one address-book contact, which may also be a registered user. type takes one of the two
 * TYPE_ constants. The badge icon is derived from dav through IconTypes.parseIconType. The class
 * is Serializable and has public fields.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;

import refactor.business.IconTypes;
import refactor.common.base.FZBean;

/**
 * Function: 通讯录联系人
 */

public class FZContactInfo implements Serializable, IconTypes.IconTypeProvider, FZBean {

    /**
     * These are the only two values defined for type.
     */
    public static final int TYPE_NORMAL_CONTACT   = 0;    // 普通联系人（未注册本应用）
    public static final int TYPE_QUPEIYIN_CONTACT = 1;    // 已注册本应用的通讯录好友

    private static final long serialVersionUID = 1L;

    public int    type;    // 联系人类型
    /**
     * A String here, while FZFriendInfo declares uid as an int.
     */
    public String uid;     // 用户 ID
    public String realname;// 姓名
    public String nickname;// 昵称

    public String avatar;  // 头像
    public String dav;     // 身份标识，用于确定图标类型
    public int    is_talent; // 是否是达人（0：不是，1：是）

    public String mobile;  // 手机号码

    /**
     * Stored as an int flag rather than a boolean, so 0 and 1 are the expected values.
     */
    public int is_following; // 是否关注（0：没有关注，1：已关注）

    public String sortLetters;    // 显示数据拼音的首字母


    /**
     * Includes every field, mobile among them.
     */
    @Override
    public String toString() {
        return "FZContactInfo{" +
                "type=" + type +
                ", uid=" + uid +
                ", realname='" + realname + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", dav='" + dav + '\'' +
                ", is_talent=" + is_talent +
                ", mobile='" + mobile + '\'' +
                ", is_following=" + is_following +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }


    /**
     * Parsed again from dav on each call, so changing dav changes the returned icon type.
     */
    @Override
    public int getIconType() {
        return IconTypes.parseIconType(dav);
    }

}
