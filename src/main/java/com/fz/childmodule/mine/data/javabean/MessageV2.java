/*
 * Serializable message record that carries the sender's profile, the message type and content, the
 * target page, and follow flags. The int flags hold 0 or 1, and each boolean getter tests for
 * exactly 1, so any other value reads as false.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MessageV2 implements Serializable {
    public static final long serialVersionUID = 1L;
    public String avatar;  // 头像地址
    public String nickname; // 昵称
    public int is_vip;//  是否vip（0：否，1：是）
    public int is_svip;//  是否svip（0：否，1：是）
    public int id;
    public long create_time;
    public String msg_type;  // 消息代码类型
    public String content; // 消息内容
    public String fromtype;  // 页面类型
    public int tyid;//页面ID
    public int is_follow;//  是否关注 （0：否，1：是）
    public int is_following;//  是否粉丝 （0：否，1：是）
    public int status;  //0表示显示在消息界面，1表示不显示在消息界面
    public int from_uid;

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    public boolean isMyFans() {
        return is_follow == 1;//我是被关注者。
    }

}
