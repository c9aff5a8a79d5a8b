/*
 * Holds one class-message record in public fields that are filled directly, plus small checks
 * derived from them. It implements Serializable with a fixed serialVersionUID, and FZClassMsgVH
 * reads nickname, content, create_time and status to draw a row.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class FZMessageRemindInfo implements Serializable, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 1L;

    public String type;
    public String msg_type;
    public long create_time;

    public int id;

    public int comment_id;
    public int from_uid;
    /**
     * FZClassMsgVH treats only 1 as read and shows the unread dot for any other value.
     */
    public int status;//0:未读，1已读
    public String fromtype;
    public int tyid;
    public String nickname;
    public int mtype;
    public String avatar;
    public int is_follow;
    public int is_following;

    public String relation_id;
    public String content;
    public int is_vip;
    public static final int SHOW_TYPE_NORMAL = 0;
    public static final int SHOW_TYPE_HEADER = 1;
    /**
     * Defaults to SHOW_TYPE_NORMAL (0), and SHOW_TYPE_HEADER is 1. clientMonthDes starts as an
     * empty string, not null.
     */
    public int SHOW_TYPE = SHOW_TYPE_NORMAL;
    public String clientMonthDes = "";

    public boolean isCommentMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18673, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Putting the constant first makes a null fromtype return false instead of throwing.
        return "group_task_new".equals(this.fromtype);
    }

    /**
     * 老师
     */
    public boolean isTeacher() {
        // Only an mtype of exactly 1 counts; 0, 2 or any other value returns false.
        return mtype == 1;
    }

    /**
     * 是否vip
     */
    public boolean isVip() {
        // Only is_vip == 1 is VIP. CommenListItemVH passes this result to the VIP text styling.
        return this.is_vip == 1;
    }
}
